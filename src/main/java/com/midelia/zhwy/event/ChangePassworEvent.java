/*
 * Event whose Boolean payload, passed to the inherited setData, tells whether a password change
 * completed.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

/**
 * <p>
 * 修改密码成功事件
 */

public class ChangePassworEvent extends LoveEvent<Boolean>{
    public ChangePassworEvent(boolean isComplete){
        setData(isComplete);
    }
}
