/*
 * Registers a push client id for a mobile, together with a channel string and the app and oem
 * codes. All five values are write-only and stored unchecked. mobile, clientId, appCode and
 * oemCode also appear in LoginRo.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Push client id of this phone.
 */
public class UpdateClientIdRo {

    private String mobile;
    private String clientId;
    private String channel;
    private String appCode;
    private String oemCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }
}
