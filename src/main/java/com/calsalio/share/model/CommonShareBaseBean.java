/*
 * Plain holder of one share request. The empty subclasses only mark, by their type, what kind of
 * content the same four fields describe.
 */
package com.calsalio.share.model;

import com.calsalio.share.manager.CommonSharePlatform;

/**
 * What to share and where: a title, a description and the link (page, picture, music or video).
 */
public class CommonShareBaseBean {
    private CommonSharePlatform sharePlatform;
    private String title;
    private String description;
    private String targetUrl;

    public CommonSharePlatform getSharePlatform() {
        return sharePlatform;
    }

    public void setSharePlatform(CommonSharePlatform sharePlatform) {
        this.sharePlatform = sharePlatform;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public String toString() {
        // Joins the four fields with single spaces, and any unset field prints as "null": a bean
        // with only the title "Hi" gives "null Hi null null".
        return sharePlatform + " " + title + " " + description + " " + targetUrl;
    }
}
