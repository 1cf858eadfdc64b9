/*
 * Posts every toast to a handler bound to the main looper, so callers on worker threads never
 * touch the UI directly. The toast uses the shared App.sContext, not a caller's context.
 */
package com.midelia.zhwy.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.midelia.zhwy.App;

/**
 * Toasts on the main thread, callable from any thread.
 */
public class Toasts {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    private static void show(final String msg, final int duration) {
        HANDLER.post(() -> Toast.makeText(App.sContext, msg, duration).show());
    }
}
