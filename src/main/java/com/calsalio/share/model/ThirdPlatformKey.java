/*
 * One holder of the platform keys for the whole process. It is filled through its setters and read
 * by the sign-in and share code.
 */
package com.calsalio.share.model;

/**
 * The QQ, Weibo and WeChat keys the share and sign-in parts read.
 */
public class ThirdPlatformKey {

    /**
     * Built eagerly with the class, so getInstance never returns null, while every key stays null
     * until its setter runs.
     */
    private static final ThirdPlatformKey INSTANCE = new ThirdPlatformKey();
    private String qqAppId, qqAppSecret, sinaAppKey, sinaAppSecret, sinaDirectUrl, weixinAppId, weixinAppSecret;

    public static ThirdPlatformKey getInstance() {
        return INSTANCE;
    }

    public String getQQAppId() {
        return qqAppId;
    }

    /**
     * QQLogin reads this value in its constructor, so it must be set before a QQLogin is made; a
     * later change does not reach a QQLogin that already exists.
     */
    public void setQQAppId(String qqAppId) {
        this.qqAppId = qqAppId;
    }

    public void setQQAppSecret(String qqAppSecret) {
        this.qqAppSecret = qqAppSecret;
    }

    public String getSinaAppKey() {
        return sinaAppKey;
    }

    public void setSinaAppKey(String sinaAppKey) {
        this.sinaAppKey = sinaAppKey;
    }

    public void setSinaAppSecret(String sinaAppSecret) {
        this.sinaAppSecret = sinaAppSecret;
    }

    public String getSinaDirectUrl() {
        return sinaDirectUrl;
    }

    public void setSinaDirectUrl(String sinaDirectUrl) {
        this.sinaDirectUrl = sinaDirectUrl;
    }

    public void setWeixinAppId(String weixinAppId) {
        this.weixinAppId = weixinAppId;
    }

    public void setWeixinAppSecret(String weixinAppSecret) {
        this.weixinAppSecret = weixinAppSecret;
    }
}
