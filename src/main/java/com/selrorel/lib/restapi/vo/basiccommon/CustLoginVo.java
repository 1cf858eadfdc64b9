/*
 * Read-only login reply holding the customer's ids, mobile and nickname, the module list and a
 * free-form attribute map.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Customer login result; authModules names the modules the account may use, and is empty when
 * the answer lists none.
 */
public class CustLoginVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private String globalId;
    private String mobile;
    private String openId;
    private String nickName;
    /**
     * The initializer makes the list start empty rather than null, and the getter hands out this
     * same list, so a caller's changes alter the login object.
     */
    private List<String> authModules = new ArrayList<>();
    /**
     * No initializer, so this is null until filled; values are untyped Objects that callers must
     * cast.
     */
    private Map<String,Object> userAttribute;

    public String getGlobalId() {
        return globalId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickName() {
        return nickName;
    }

    public List<String> getAuthModules() {
        return authModules;
    }

    public Map<String,Object> getUserAttribute() {
        return userAttribute;
    }
}
