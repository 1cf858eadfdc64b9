/*
 * Event that hands the given String to the inherited setData as its payload.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

/**
 * 选择小区
 */

public class ChoiceTabEvent extends LoveEvent<String> {

    public ChoiceTabEvent( String msg){
        setData(msg);
    }

}
