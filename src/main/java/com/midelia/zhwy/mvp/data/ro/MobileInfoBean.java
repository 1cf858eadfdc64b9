/*
 * Holds the phone's id and model as two strings, each with a getter and a setter. Both start null
 * and are stored exactly as set.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Identity of this phone.
 */
public class MobileInfoBean {

    private String mobileId;
    private String mobileModel;

    public String getMobileId() {
        return mobileId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }
}
