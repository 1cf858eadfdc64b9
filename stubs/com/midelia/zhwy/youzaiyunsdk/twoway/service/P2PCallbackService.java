// Stand-in for the xlink P2P camera SDK's service (a device SDK): signs in to the P2P cloud and tells the app on the bus, and reports a lost network.
package com.midelia.zhwy.youzaiyunsdk.twoway.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.LoginResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.NetWorkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeXLinkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XLinkHelper;
import com.selrorel.lib.core.LoveBus;
import com.videogo.util.ConnectionDetector;

public class P2PCallbackService extends Service {

    private final BroadcastReceiver network = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ConnectionDetector.isNetworkAvailable(context)) {
                LoveBus.getLovelySeat().post(new NetWorkBus("NoNetWork"));
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(network, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        XLinkHelper.getIntance().login();
        LoveBus.getLovelySeat().post(new LoginResultBus(true));
        LoveBus.getLovelySeat().post(new SubscribeXLinkBus());
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(network);
        XLinkHelper.getIntance().logout();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
