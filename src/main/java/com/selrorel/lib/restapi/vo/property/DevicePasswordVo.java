/*
 * Pairs a device serial number with its password; both are plain Strings with getters only.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * Bluetooth door password of one device.
 */
public class DevicePasswordVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private String deviceSn;
    private String password;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getPassword() {
        return password;
    }
}
