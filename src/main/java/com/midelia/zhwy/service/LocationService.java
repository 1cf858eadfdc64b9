/*
 * Each start sets the BdLocationHelper scan period and asks it for locations, with this service as
 * the callback. Every fix is sent for the signed-in user through MainTabProvider.saveLocation, and
 * the result is only logged. onDestroy stops the helper's location client.
 */
package com.midelia.zhwy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.midelia.zhwy.mvp.data.impl.MainTabProvider;
import com.midelia.zhwy.mvp.data.ro.SaveLocationRo;
import com.midelia.zhwy.util.BLog;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.LoginUserExtVo;
import com.selrorel.lib.bdlocation.BdLocationHelper;

/**
 * Uploads the signed-in user's position every TimeInterval seconds (extra, default 180) while it
 * runs.
 */
public class LocationService extends Service implements BdLocationHelper.OnLocationCallback {

    private static final String TAG = "LocationService";
    private final MainTabProvider provider = new MainTabProvider();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, falls back to 180 seconds.
        int seconds = intent == null ? 180 : intent.getIntExtra("TimeInterval", 180);
        BdLocationHelper helper = BdLocationHelper.getInstance(getApplicationContext());
        // The helper takes milliseconds; for example, the default 180 becomes 180000.
        helper.setRecycleScan(seconds * 1000);
        helper.getLocation(this);
        return START_STICKY;
    }

    @Override
    public void onReceiveLocation(LocationClient client, BDLocation bdLocation) {
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        // With no signed-in customer the fix is dropped and nothing is uploaded.
        if (user.getCustLoginVo() == null) {
            return;
        }
        SaveLocationRo ro = new SaveLocationRo();
        ro.setCustGlobalId(user.getCustLoginVo().getGlobalId());
        ro.setLongitude(String.valueOf(bdLocation.getLongitude()));
        ro.setLatitude(String.valueOf(bdLocation.getLatitude()));
        ro.setAddress(bdLocation.getAddrStr());
        // The outcome is only logged; a failed upload is not retried, and the next fix sends a
        // fresh position.
        provider.saveLocation(ro).subscribe(value -> BLog.e(TAG, "saveLocation " + value.isSuccess()),
                throwable -> BLog.e(TAG, "saveLocation " + throwable));
    }

    @Override
    public void onFailLocation(LocationClient client) {
        BLog.e(TAG, "location failed");
    }

    @Override
    public void onDestroy() {
        // Stops the helper's client so scanning ends with the service.
        BdLocationHelper.getInstance(getApplicationContext()).getLocationClient().stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
