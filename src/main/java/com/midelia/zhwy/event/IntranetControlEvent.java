/*
 * Event that passes an int state, boxed to Integer, as its payload through setData.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class IntranetControlEvent extends LoveEvent<Integer> {

    public IntranetControlEvent(int state){
        setData(state);
    }
}
