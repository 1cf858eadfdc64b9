/*
 * Event that wraps a device control result message as its String payload.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class DeviceControlResultEvent extends LoveEvent<String> {

    public DeviceControlResultEvent(String msg) {
        setData(msg);
    }
}
