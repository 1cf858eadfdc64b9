/*
 * Registers, once at startup, the single high-importance channel that notifications are posted to
 * by CHANNEL_ID.
 */
package com.midelia.zhwy.ui.style;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.midelia.zhwy.App;
import com.midelia.zhwy.R;

/**
 * Creates the notification channel that the app's messages are posted on.
 */
public class NotificationInitHelper {

    public static final String CHANNEL_ID = "message";

    public static void init() {
        // Channels exist only from Android 8.0 (API 26); older systems have no channel API, so
        // nothing is done there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) App.sContext.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    App.sContext.getString(R.string.app_label), NotificationManager.IMPORTANCE_HIGH));
        }
    }
}
