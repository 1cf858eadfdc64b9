/*
 * Starts the sign-in page from a prepared config rather than the app's identity. It passes no
 * phone and zero for both colours, and a zero navBackground leaves the bar's layout background.
 */
package com.calsalio.open.lib.auth.core;

import android.content.Context;

import com.calsalio.open.lib.auth.listener.AuthListener;
import com.calsalio.open.lib.biz.auth.AuthBiz;

/**
 * Opens the sign-in page for one config, titled with its login title.
 */
public class AuthWorker {
    private final Context context;
    private final AuthConfig config;

    public AuthWorker(Context context, AuthConfig config) {
        this.context = context;
        this.config = config;
    }

    public void run(AuthListener listener) {
        AuthBiz.open(context, AuthBiz.LOGIN_PATH, null, config.getLoginTitle(), 0, 0, config, listener);
    }
}
