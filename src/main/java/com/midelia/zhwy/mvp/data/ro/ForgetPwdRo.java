/*
 * Bundles the mobile, the new password and the verification code for a reset. The setters store
 * each string as given, with no format or emptiness check.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Reset-password request.
 */
public class ForgetPwdRo {

    private String mobile;
    private String password;
    private String verifyCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
