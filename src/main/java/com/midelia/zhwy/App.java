/*
 * Sets up the process: it keeps the application context, starts the preference loader and
 * registers the page handler once. It then gives OkHttpUtils the client that SelrorelFactory's
 * retrofit exposes and posts the sticky AppEvent.
 */
package com.midelia.zhwy;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import com.midelia.zhwy.event.AppEvent;
import com.midelia.zhwy.event.CommonEventHandler;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.core.PreferencesLoader;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The application: keeps the app context, readies the libraries and then lets the launcher go on
 * through the sticky AppEvent.
 */
public class App extends Application {

    /**
     * Set at the start of onCreate, so it is null before then.
     */
    public static Context sContext;
    private static boolean bridgeHandlerRegistered;

    /**
     * The runtime permissions the app asks for; the launcher checks them again when the user comes
     * back from the system settings.
     */
    public static final String[] PERMISSION = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        PreferencesLoader.init(this);
        registerBridgeHandler();
        initSdk();
    }

    /** The pages' calls are answered by the one CommonEventHandler, registered once per process. */
    private static synchronized void registerBridgeHandler() {
        // The flag turns a second call into a no-op, and synchronized keeps two threads from both
        // registering.
        if (!bridgeHandlerRegistered) {
            LoveBus.getLovelySeat().register(CommonEventHandler.getCommonEventHandler());
            bridgeHandlerRegistered = true;
        }
    }

    public void initSdk() {
        OkHttpUtils.initClient(SelrorelFactory.getRetrofit().getOkHttpClient());
        // Posted last, after the client is set. As a sticky event, it also reaches subscribers
        // that register later.
        EventBus.getDefault().postSticky(new AppEvent());
    }
}
