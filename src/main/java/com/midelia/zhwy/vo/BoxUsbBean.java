/*
 * Two read-only text fields; neither has a setter in this class.
 */
package com.midelia.zhwy.vo;

/**
 * A UDP reply of the family box.
 */
public class BoxUsbBean {

    private String udpType;
    private String usbStatus;

    public String getUdpType() {
        return udpType;
    }

    public String getUsbStatus() {
        return usbStatus;
    }
}
