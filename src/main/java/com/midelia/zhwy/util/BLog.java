/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into the text "null",
 * so it is still logged.
 */
package com.midelia.zhwy.util;

import android.util.Log;

/**
 * Log shortcuts over android.util.Log.
 */
public class BLog {

    private static final String TAG = "zhwy";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
