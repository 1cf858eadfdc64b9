/*
 * Event that carries a String message as its payload through setData.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class SendMsgH5 extends LoveEvent<String> {

    public SendMsgH5(String msg) {
        setData(msg);
    }
}
