/*
 * Reports how a call was answered. The video record id ties the answer to its call, responseStatus
 * carries the answer as a string, and custGlobalId gives the customer.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Answer to a remote video call.
 */
public class RemoteVideoResponseRo {
    private String videoRecordId;
    private String responseStatus;
    private String custGlobalId;

    public void setVideoRecordId(String videoRecordId) {
        this.videoRecordId = videoRecordId;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }
}
