/*
 * Builds text device commands; for example, sn "A1" and 50 give "A1:curtain:50".
 */
package com.midelia.zhwy.util;

/**
 * Builds device commands that the home box passes on to the device.
 */
public class DeviceCmdHelper {

    /** Moves the curtain with serial number sn to percent open (0 closed, 100 open). */
    public static String CurtainCmd(String sn, int percent) {
        return sn + ":curtain:" + percent;
    }
}
