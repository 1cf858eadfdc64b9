// Stand-in for the Getui push SDK's PushManager: local on/off state, a client id and local delivery, no server, written for this project.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The client id is random, made on the first initialize on a device and kept in this stand-in's own
 * SharedPreferences; getClientid answers null until initialize has run in this process. Push is on
 * after initialize until turnOffPush. {@link #deliver} is what the push service does when a
 * message arrives: a broadcast to the app's receiver of {@link #ACTION_PUSH_MESSAGE}.
 */
public class PushManager {

    /** The broadcast action of an arriving message; the app's receiver is registered for it. */
    public static final String ACTION_PUSH_MESSAGE = "com.igexin.sdk.action.PUSH_MESSAGE";
    /** Value of the "action" extra for a message with a "payload" byte[] extra. */
    public static final int GET_MSG_DATA = 10001;

    private static final String TAG = "PushManager";
    private static final String PREFS = "getui_stand_in";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private boolean pushOn;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * userServiceClass is ignored here, while the real SDK starts it as the app's own push
     * service.
     */
    public void initialize(Context context, Class<?> userServiceClass) {
        SharedPreferences prefs = prefs(context);
        // The id is made locally and at once, while the real SDK gets its client id by registering
        // with the Getui servers, so getClientid can answer null for a while after initialize.
        if (prefs.getString(KEY_CLIENT_ID, null) == null) {
            prefs.edit().putString(KEY_CLIENT_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        if (!initialized) {
            initialized = true;
            pushOn = true;
        }
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    public String getClientid(Context context) {
        return initialized ? prefs(context).getString(KEY_CLIENT_ID, null) : null;
    }

    /** Sends payload to the app's receiver as a pushed message; dropped while push is not on. */
    public void deliver(Context context, String payload) {
        if (!initialized || !pushOn) {
            Log.w(TAG, "push is off, message dropped");
            return;
        }
        Bundle extras = new Bundle();
        extras.putInt("action", GET_MSG_DATA);
        extras.putByteArray("payload", payload.getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(ACTION_PUSH_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtras(extras);
        context.sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
