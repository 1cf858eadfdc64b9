/*
 * Identifies the device by both its global id and its serial number sn, together with the
 * customer's global id. All three are write-only strings.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Removal of a user device.
 */
public class RemoveUserDeviceRo {
    private String deviceGlobalId;
    private String sn;
    private String custGlobalId;

    public void setDeviceGlobalId(String deviceGlobalId) {
        this.deviceGlobalId = deviceGlobalId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }
}
