/*
 * A public static flag that stays false until some caller sets it.
 */
package com.calsalio.basic;

/**
 * Network switches of the SDK: IS_OPEN_PLATFORM selects the open-platform paths on its hosts.
 */
public class AppNetDelegate {
    public static boolean IS_OPEN_PLATFORM = false;
}
