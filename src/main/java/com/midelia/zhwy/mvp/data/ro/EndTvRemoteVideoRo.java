/*
 * Identifies a finished TV video call by its record id and a business type string. Both fields are
 * write-only through setters.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * End of a TV remote video call.
 */
public class EndTvRemoteVideoRo {

    private String busiType;
    private String videoRecordId;

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public void setVideoRecordId(String videoRecordId) {
        this.videoRecordId = videoRecordId;
    }
}
