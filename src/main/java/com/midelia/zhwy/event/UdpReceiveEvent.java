/*
 * Event whose String payload is the constructor's message, set through setData.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class UdpReceiveEvent extends LoveEvent<String> {

    public UdpReceiveEvent(String msg){
        setData(msg);
    }

}
