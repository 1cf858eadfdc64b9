/*
 * Holds no state and does no work; START_STICKY asks the system to recreate it after it is killed,
 * and binding is refused by returning null.
 */
package com.midelia.zhwy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's own push service that PushManager.initialize is given; the push work is the push
 * SDK's, so it only stays alive.
 */
public class GetuiPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
