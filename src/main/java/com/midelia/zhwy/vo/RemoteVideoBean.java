/*
 * Read-only fields of one video push: status, the caller's name and sender id, device serial and
 * brand, a command, a live address, the TV family id and the video record id.
 */
package com.midelia.zhwy.vo;

/**
 * Remote video push content; status "1" is a call request.
 */
public class RemoteVideoBean {

    /**
     * Status is text, so compare it with equals, not ==; null means the push carried no status.
     */
    private String status;
    private String name;
    private String senderId;
    private String sn;
    private String brandCode;
    private String cmd;
    private String liveAddr;
    private String tvFamilyId;
    private String videoRecordId;

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSn() {
        return sn;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getCmd() {
        return cmd;
    }

    public String getLiveAddr() {
        return liveAddr;
    }

    public String getTvFamilyId() {
        return tvFamilyId;
    }

    public String getVideoRecordId() {
        return videoRecordId;
    }
}
