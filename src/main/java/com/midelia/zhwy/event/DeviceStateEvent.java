/*
 * Event that wraps a device state message as its String payload through setData.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class DeviceStateEvent extends LoveEvent<String> {


    public DeviceStateEvent(String msg){
        setData(msg);
    }

}
