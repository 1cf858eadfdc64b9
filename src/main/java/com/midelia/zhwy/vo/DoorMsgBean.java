/*
 * Two read-only ids: the camera serial number and the guard device id.
 */
package com.midelia.zhwy.vo;

/**
 * Door bell push content.
 */
public class DoorMsgBean {

    private String camerasn;
    private String guardDeviceId;

    public String getCamerasn() {
        return camerasn;
    }

    public String getGuardDeviceId() {
        return guardDeviceId;
    }
}
