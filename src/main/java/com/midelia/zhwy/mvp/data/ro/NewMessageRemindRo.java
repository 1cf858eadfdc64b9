/*
 * Every value, switches included, is a String with a getter and a setter. A field that is never
 * set stays null rather than defaulting to "0".
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Message settings request: the mobile, its four server-side switches ("1" on, "0" off) and the app type.
 */
public class NewMessageRemindRo {
    private String mobile;
    /**
     * sound, waves, logout and lockwindows are the four switches. Their setters accept any string,
     * so keeping to "1" and "0" is up to the caller.
     */
    private String sound;
    private String waves;
    private String logout;
    private String lockwindows;
    private String appType;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getWaves() {
        return waves;
    }

    public void setWaves(String waves) {
        this.waves = waves;
    }

    public String getLogout() {
        return logout;
    }

    public void setLogout(String logout) {
        this.logout = logout;
    }

    public String getLockwindows() {
        return lockwindows;
    }

    public void setLockwindows(String lockwindows) {
        this.lockwindows = lockwindows;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
