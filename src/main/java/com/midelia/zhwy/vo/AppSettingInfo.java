/*
 * Six text switches with getters and setters and no logic of their own. STATUS_ON is the only
 * value defined; any other value, null included, means off.
 */
package com.midelia.zhwy.vo;

/**
 * Per-mobile message switches; each is STATUS_ON ("1") or off.
 */
public class AppSettingInfo {

    private String sound;
    private String waves;
    private String logout;
    private String lockwindows;
    private String location;
    private String displayAlarmDialog;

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDisplayAlarmDialog() {
        return displayAlarmDialog;
    }

    public void setDisplayAlarmDialog(String displayAlarmDialog) {
        this.displayAlarmDialog = displayAlarmDialog;
    }

    /**
     * Test a switch with STATUS_ON.equals(value), so a null switch reads as off instead of
     * throwing.
     */
    public static final String STATUS_ON = "1";
}
