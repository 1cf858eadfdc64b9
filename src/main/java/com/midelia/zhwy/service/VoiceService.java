/*
 * Each start reads the sound and waves switches, plays the default notification sound, vibrates
 * for VIBRATE_MS, or both, and then stops that start. Nothing is kept between starts.
 */
package com.midelia.zhwy.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.IBinder;
import android.os.Vibrator;

import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.AppSettingInfo;

/**
 * Sounds a pushed alert: the notification sound when the user's sound switch is on, a vibration
 * when the vibrate switch is on; then stops.
 */
public class VoiceService extends Service {

    private static final long VIBRATE_MS = 1000;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppSettingInfo setting = PreferencesProvider.getSetting(this);
        // With no settings nothing plays, but the service still stops below.
        if (setting != null) {
            if (AppSettingInfo.STATUS_ON.equals(setting.getSound())) {
                Ringtone ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                // getRingtone can return null, for example when no default notification sound is
                // available.
                if (ringtone != null) {
                    ringtone.play();
                }
            }
            if (AppSettingInfo.STATUS_ON.equals(setting.getWaves())) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VIBRATE_MS);
            }
        }
        // stopSelf(startId) stops the service only if no newer start has arrived, so alerts in
        // quick succession do not stop each other.
        stopSelf(startId);
        // NOT_STICKY means a killed service is not restarted to replay an alert.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
