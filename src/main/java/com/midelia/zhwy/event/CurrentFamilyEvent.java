/*
 * Event whose String payload, set through the inherited setData, holds the supplied info text.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

/**
 * <p>
 * 当前家庭改变事件
 */

public class CurrentFamilyEvent extends LoveEvent<String>{

    public CurrentFamilyEvent(String info){
        setData(info);
    }
}
