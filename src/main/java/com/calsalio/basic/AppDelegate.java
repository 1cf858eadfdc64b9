/*
 * Stores the application context statically, so AppDelegate.init must run before TokenManager or
 * StringUtils read it; until then they get null.
 */
package com.calsalio.basic;

import android.content.Context;

/**
 * Holds the application context the SDK works with; set once by {@link #init(Context)}.
 */
public class AppDelegate {

    private static Context appContext;

    public static void init(Context context) {
        // Keeping the application context instead of the given one avoids holding an Activity past
        // its life.
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
