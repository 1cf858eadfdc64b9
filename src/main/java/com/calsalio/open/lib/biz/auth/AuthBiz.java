/*
 * Entry points for sign-in and password change. Each builds a config from the app's identity,
 * wraps the app's callback in the matching listener, and passes everything to open. open builds
 * the page's URL and launches HetWebViewActivity, with settings and listener carried in the
 * Intent's extras built by AuthHelper. HetAuthMess.init must run first, or the config and URL
 * carry a null identity.
 */
package com.calsalio.open.lib.biz.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calsalio.basic.constact.AppGlobalHost;
import com.calsalio.open.lib.auth.HetAuthMess;
import com.calsalio.open.lib.auth.core.AuthConfig;
import com.calsalio.open.lib.auth.core.AuthHelper;
import com.calsalio.open.lib.auth.core.AuthLauncher;
import com.calsalio.open.lib.auth.core.CallbackAdapter;
import com.calsalio.open.lib.auth.core.PasswordChangeListener;
import com.calsalio.open.lib.auth.core.QueryParams;
import com.calsalio.open.lib.auth.listener.AuthListener;
import com.calsalio.open.lib.callback.AuthCallback;
import com.calsalio.open.lib.ui.HetWebViewActivity;

/**
 * Opens the open platform's sign-in and password pages in HetWebViewActivity.
 */
public class AuthBiz {

    /**
     * These paths are relative to the host, and the default host ends with '/', so plain
     * concatenation forms the full address.
     */
    public static final String LOGIN_PATH = "oauth2/authorize";
    public static final String PASSWORD_PATH = "oauth2/password";

    public static void authorize(Context context, AuthCallback callback, String phone, int navigationColor, int navBackground, String specifyTitle) {
        // Sign-in outcomes reach the app as CallbackAdapter's codes.
        open(context, LOGIN_PATH, phone, specifyTitle, navigationColor, navBackground, config(context), new CallbackAdapter(context, callback));
    }

    public static void authorize(Context context, AuthCallback callback, String phone, int navigationColor, int navBackground) {
        // With no title given, null is passed on as the page's title.
        authorize(context, callback, phone, navigationColor, navBackground, null);
    }

    public static void authorize(Context context, AuthCallback callback, String phone) {
        // Zero colours: a zero navBackground keeps the layout's own bar background.
        authorize(context, callback, phone, 0, 0);
    }

    public static void alterPassword(Context context, AuthCallback callback, String phone, String specifyTitle, int navigationColor, int navBackground) {
        // Uses PasswordChangeListener instead of CallbackAdapter, so password results follow that
        // listener's own codes.
        open(context, PASSWORD_PATH, phone, specifyTitle, navigationColor, navBackground, config(context), new PasswordChangeListener(context, callback));
    }

    public static void alterPassword(Context context, AuthCallback callback, String phone, String specifyTitle) {
        alterPassword(context, callback, phone, specifyTitle, 0, 0);
    }

    private static AuthConfig config(Context context) {
        // A new config is built on each call, so an identity set again through HetAuthMess.init
        // applies to the next page.
        return new AuthConfig(context, HetAuthMess.getInstance().getAppId(), AuthLauncher.baseUrl, HetAuthMess.getInstance().getAppKey());
    }

    /**
     * Builds the page's URL from the config (the app secret stays out of it) and the phone, and
     * opens the page with the request in its extras.
     */
    public static void open(Context context, String path, String phone, String title, int navigationColor, int navBackground,
                            AuthConfig config, AuthListener listener) {
        // The host is read now, so a setHost before this call changes the page's address.
        QueryParams query = new QueryParams(AppGlobalHost.getHost() + path);
        Bundle info = config.toBundle();
        // Every config entry except appSecret becomes a query parameter, read as a string.
        for (String key : info.keySet()) {
            if (!"appSecret".equals(key)) {
                query.putString2(key, info.getString(key));
            }
        }
        // phone may be null, as AuthWorker passes it, and is added after the config keys.
        query.putString2("phone", phone);
        // The same config, phone, title, colours and listener go into the helper's Bundle, from
        // which the activity rebuilds the request.
        AuthHelper helper = new AuthHelper.AuthRequestBuilder(context)
                .setUrl(query.getUrl() + "?" + query.toQueryString())
                .setPhone(phone)
                .setSpecifyTitle(title)
                .setNavigationColor(navigationColor)
                .setNavBackground(navBackground)
                .setAuthInfo(config)
                .setListener(listener)
                .build();
        Intent intent = new Intent(context, HetWebViewActivity.class).putExtras(helper.toBundle());
        // On Android, starting an activity from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK throws, so application and service contexts get the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
