/*
 * Reads string resources through AppDelegate's context, so AppDelegate.init must run before any
 * call.
 */
package com.calsalio.basic.utils;

import com.calsalio.basic.AppDelegate;

public class StringUtils {

    /** A string resource, read through the SDK's application context. */
    public static String getString(int resId) {
        return AppDelegate.getAppContext().getString(resId);
    }
}
