/*
 * Read-only fields with no setters: access token, validate code and device serial number.
 */
package com.midelia.zhwy.vo;

/**
 * EZ open camera parameters.
 */
public class EzOpenVideoBean {

    private String accessToken;
    private String validateCode;
    private String sn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public String getSn() {
        return sn;
    }
}
