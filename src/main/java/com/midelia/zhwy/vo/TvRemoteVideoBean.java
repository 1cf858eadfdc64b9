package com.midelia.zhwy.vo;

/**
 * TV remote video push content.
 */
public class TvRemoteVideoBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
