/*
 * Pairs a mobile number with a type string for a code request. Both have a getter and a setter,
 * and both start null.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Verification code request.
 */
public class GetVerityCodeRo {

    private String mobile;
    private String type;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
