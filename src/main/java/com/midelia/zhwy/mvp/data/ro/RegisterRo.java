/*
 * Carries a new account's mobile, password and verification code together with the app and oem
 * codes. The values are write-only through setters and are not checked.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Registration request.
 */
public class RegisterRo {

    private String mobile;
    private String password;
    private String verifyCode;
    /**
     * appCode and oemCode also appear in LoginRo and UpdateClientIdRo.
     */
    private String appCode;
    private String oemCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }
}
