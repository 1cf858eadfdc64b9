/*
 * Looks up the framework's status_bar_height dimension by name at run time; getIdentifier returns
 * 0 when no such resource exists.
 */
package com.calsalio.basic.utils;

import android.content.Context;

public class ScreenUtils {

    /** The status bar height from the system dimension, or 0 when there is none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
