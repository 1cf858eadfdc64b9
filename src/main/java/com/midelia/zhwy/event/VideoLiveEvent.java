/*
 * Event whose String payload, set through setData, is the message given to the constructor.
 */
package com.midelia.zhwy.event;

import com.selrorel.lib.core.event.LoveEvent;

/**
 * <p>
 * 视频直播堆栈移除
 */

public class VideoLiveEvent extends LoveEvent<String>{

    public VideoLiveEvent(String msg){
        setData(msg);
    }


}
