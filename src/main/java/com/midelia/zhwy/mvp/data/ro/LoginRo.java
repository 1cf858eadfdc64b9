/*
 * Gathers every value a sign-in carries, in three groups: credentials, the phone's identity and
 * version, and the app and oem codes. Only setters exist, so each field stays null until set and
 * nothing in this class reads it back.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Login request.
 */
public class LoginRo {

    private String mobile;
    private String password;
    private String verifyCode;
    /**
     * Same two names as the fields of MobileInfoBean.
     */
    private String mobileId;
    private String mobileModel;
    private String appVersion;
    private String clientId;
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

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }
}
