/*
 * Carries one mobile number, which can be set but not read back.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Asks whether an account exists for a mobile.
 */
public class IsUserExitRo {

    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
