/*
 * Event that hands the constructor's String message to the inherited setData.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

/**
 * <p>
 * 语音控制
 */

public class VoiceControlReceiveEvent extends LoveEvent<String>{
    public VoiceControlReceiveEvent(String msg){
        setData(msg);
    }
}
