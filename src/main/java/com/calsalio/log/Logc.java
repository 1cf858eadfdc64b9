/*
 * Sends the SDK's error messages to Android's log under the caller's tag.
 */
package com.calsalio.log;

import android.util.Log;

/**
 * The SDK's log.
 */
public class Logc {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
