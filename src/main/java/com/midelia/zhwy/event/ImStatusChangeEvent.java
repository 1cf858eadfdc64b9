/*
 * Keeps the status int in its own field rather than the inherited payload, so readers use
 * getImStatus after setImStatus.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

/**
 * <p/>
 * im状态改变事件
 */

public class ImStatusChangeEvent extends LoveEvent {
    private int  imStatus;

    public void setImStatus(int imStatus) {
        this.imStatus = imStatus;
    }

    public int getImStatus() {
        return imStatus;
    }
}
