/*
 * Event whose String payload is the message passed to the constructor.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

/**
 * <p/>
 * 推送的公用方法
 */

public class PublicFnEvent extends LoveEvent<String> {
    public PublicFnEvent(String msg) {
        setData(msg);
    }
}
