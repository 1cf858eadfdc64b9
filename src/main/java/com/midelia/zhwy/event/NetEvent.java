/*
 * Event whose Integer payload, set through setData, is the state given to the constructor.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

public class NetEvent extends LoveEvent<Integer> {

    private int state;

    public NetEvent(int state){
        setData(state);
    }

}
