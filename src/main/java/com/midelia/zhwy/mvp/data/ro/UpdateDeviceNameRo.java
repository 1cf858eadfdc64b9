/*
 * Gives a new name to a device picked by its global id, on behalf of the customer named by
 * custGlobalId. The class has setters only and does no validation of the name.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Device rename request.
 */
public class UpdateDeviceNameRo {
    private String deviceGlobalId;
    private String deviceName;
    private String custGlobalId;

    public void setDeviceGlobalId(String deviceGlobalId) {
        this.deviceGlobalId = deviceGlobalId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }
}
