/*
 * Holds only the family id, which the other TvboxApi calls take as familyId.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * A family known to the box service.
 */
public class FamilyVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private String id;

    public String getId() {
        return id;
    }
}
