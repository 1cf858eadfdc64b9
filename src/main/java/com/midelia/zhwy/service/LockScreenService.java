/*
 * Registers a screen-off receiver for as long as the service lives and unregisters it in
 * onDestroy. The receiver checks the signed-in user and the lockwindows setting on every
 * broadcast, so a changed setting applies at the next screen-off without restarting the service.
 * START_STICKY asks the system to recreate it after it is killed.
 */
package com.midelia.zhwy.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.midelia.zhwy.mvp.LockScreenActivity;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.AppSettingInfo;

/**
 * Shows the lock screen when the screen goes off, for a signed-in user whose lock screen setting
 * is on.
 */
public class LockScreenService extends Service {

    /**
     * A single instance made with the service, so the object registered in onCreate is the same
     * one unregistered in onDestroy.
     */
    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppSettingInfo setting = PreferencesProvider.getSetting(context);
            // Both conditions are read fresh from preferences on every broadcast.
            if (PreferencesProvider.getUserInfo().getCustLoginVo() != null
                    && AppSettingInfo.STATUS_ON.equals(setting.getLockwindows())) {
                Intent lock = new Intent(context, LockScreenActivity.class);
                // NEW_TASK is required because the activity is started from a receiver's context,
                // not from an Activity.
                lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(lock);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // ACTION_SCREEN_OFF reaches only receivers registered in code, which is why the receiver
        // is registered here rather than in the manifest.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
