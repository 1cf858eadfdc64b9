/*
 * Event that carries a String message as its payload through the inherited setData.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class WxLoginEvent extends LoveEvent<String> {
    public WxLoginEvent(String msg) {
        setData(msg);
    }

}
