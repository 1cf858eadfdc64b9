/*
 * Names the video record being ended and the customer ending it. Both fields are write-only and
 * stay null until their setters run.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * End of a remote video call.
 */
public class EndRemoteVideoRo {
    private String videoRecordId;
    private String custGlobalId;

    public void setVideoRecordId(String videoRecordId) {
        this.videoRecordId = videoRecordId;
    }

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }
}
