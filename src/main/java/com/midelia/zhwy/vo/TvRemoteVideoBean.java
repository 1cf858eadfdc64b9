/*
 * Four read-only text fields, each declared just above its getter: status, video record id, caller
 * name and business type.
 */
package com.midelia.zhwy.vo;

/**
 * TV remote video push content.
 */
public class TvRemoteVideoBean {

    private String status;

    public String getStatus() {
        return status;
    }

    private String videoRecordId;

    public String getVideoRecordId() {
        return videoRecordId;
    }

    private String name;

    public String getName() {
        return name;
    }

    private String busiType;

    public String getBusiType() {
        return busiType;
    }
}
