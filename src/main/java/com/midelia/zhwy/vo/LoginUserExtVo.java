/*
 * Extends the library login user with four fields, each with a plain getter and setter and no
 * checks. userHouseVo is one chosen house and userHouseList is the whole list. Nothing here ties
 * the two together: setting one leaves the other unchanged.
 */
package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import java.util.List;

/**
 * The signed-in user as kept on the phone: the property user plus the login, the houses, the chosen house and the password.
 */
public class LoginUserExtVo extends LoginUserVo {

    private CustLoginVo custLoginVo;
    private UserHouseVo userHouseVo;
    private List<UserHouseVo> userHouseList;
    private String passwd;

    public CustLoginVo getCustLoginVo() {
        return custLoginVo;
    }

    public void setCustLoginVo(CustLoginVo custLoginVo) {
        this.custLoginVo = custLoginVo;
    }

    public UserHouseVo getUserHouseVo() {
        return userHouseVo;
    }

    public void setUserHouseVo(UserHouseVo userHouseVo) {
        this.userHouseVo = userHouseVo;
    }

    public List<UserHouseVo> getUserHouseList() {
        return userHouseList;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show up here.
     */
    public void setUserHouseList(List<UserHouseVo> userHouseList) {
        this.userHouseList = userHouseList;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
}
