/*
 * A device known by its MAC address; being Serializable, it can be put in an Intent or Bundle.
 */
package com.calsalio.open.lib.model;

import java.io.Serializable;

/**
 * A C-Life device.
 */
public class DeviceModel implements Serializable {
    private String macAddress;

    public String getMacAddress() {
        return macAddress;
    }
}
