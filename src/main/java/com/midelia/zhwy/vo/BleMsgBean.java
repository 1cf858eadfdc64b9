/*
 * The state can be read and written. The device name has a getter and no setter in this class.
 */
package com.midelia.zhwy.vo;

/**
 * Bluetooth door state reported to and from the H5 page.
 */
public class BleMsgBean {

    private String bleState;
    private String deviceName;

    public String getBleState() {
        return bleState;
    }

    public void setBleState(String bleState) {
        this.bleState = bleState;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
