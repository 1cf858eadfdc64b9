/*
 * Adapts the web page's AuthListener events to the two-method IHetCallback shape, so apps get
 * sign-in results only through onSuccess and onFailed.
 */
package com.calsalio.open.lib.auth.core;

import android.content.Context;

import com.calsalio.open.lib.auth.listener.AuthListener;
import com.calsalio.open.lib.callback.AuthCallback;
import com.calsalio.open.lib.utils.HetException;

/**
 * Hands the sign-in page's outcome to the app's AuthCallback: 0 with the token on success, 100
 * when the user went back, 101 with the message on an error.
 */
public class CallbackAdapter implements AuthListener {
    private final Context context;
    private final AuthCallback callback;

    public CallbackAdapter(Context context, AuthCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        // Each handler checks for a null callback, so an adapter built without one drops the
        // outcome silently instead of throwing.
        if (callback != null) {
            callback.onSuccess(0, data);
        }
    }

    @Override
    public void onReturned() {
        if (callback != null) {
            callback.onFailed(100, "登录返回");
        }
    }

    @Override
    public void onError(HetException e) {
        if (callback != null) {
            // The message comes from the HetException and is null if it was built with a null
            // message.
            callback.onFailed(101, e.getMessage());
        }
    }
}
