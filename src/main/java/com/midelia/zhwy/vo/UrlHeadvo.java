/*
 * Write-only: both URL heads have setters and no getters.
 */
package com.midelia.zhwy.vo;

/**
 * H5 resource locations answered to the page.
 */
public class UrlHeadvo {

    private String netUrlHead;
    private String loalUrlHead;

    public void setNetUrlHead(String netUrlHead) {
        this.netUrlHead = netUrlHead;
    }

    public void setLoalUrlHead(String loalUrlHead) {
        this.loalUrlHead = loalUrlHead;
    }
}
