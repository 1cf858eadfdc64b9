/*
 * Answers a TV call with a business type, the customer and an agreement status string. The record
 * id that the answer refers to is declared last.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Answer to a TV remote video call.
 */
public class TvRemoteVideoResponseRo {

    private String busiType;
    private String custGlobalId;
    private String agreeStatus;

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }

    public void setAgreeStatus(String agreeStatus) {
        this.agreeStatus = agreeStatus;
    }

    /**
     * The field name matches the one in EndTvRemoteVideoRo, which also takes a busiType.
     */
    private String videoRecordId;

    public void setVideoRecordId(String videoRecordId) {
        this.videoRecordId = videoRecordId;
    }
}
