/*
 * Stores the token as JSON and its expiry as wall-clock millis in private preferences;
 * setAuthModel writes both values and isLogin checks both.
 */
package com.calsalio.basic.data.api.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calsalio.basic.AppDelegate;
import com.calsalio.basic.data.api.token.model.AuthModel;
import com.calsalio.basic.utils.GsonUtil;

/**
 * Keeps the open-platform token in the SDK's preferences, with the time it runs out.
 */
public class TokenManager {

    private static final TokenManager INSTANCE = new TokenManager();

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // The preferences are fetched per call through AppDelegate's context, so AppDelegate.init
        // must come before any use.
        return AppDelegate.getAppContext().getSharedPreferences("het_token", Context.MODE_PRIVATE);
    }

    public void setAuthModel(AuthModel model) {
        // Expiry is now plus the token's life in seconds times 1000: a life of 7200 stored at time
        // T gives T + 7,200,000. apply writes asynchronously.
        prefs().edit().putString("auth", GsonUtil.getInstance().getGson().toJson(model))
                .putLong("expiresAt", System.currentTimeMillis() + model.getAccessTokenExpires() * 1000L).apply();
    }

    /** The stored token, or null. */
    public AuthModel getAuthModel() {
        // Gson returns null for a null string, so with nothing stored this gives null.
        return GsonUtil.getInstance().getGson().fromJson(prefs().getString("auth", null), AuthModel.class);
    }

    /** True while a token is stored and has not run out. */
    public boolean isLogin() {
        AuthModel model = getAuthModel();
        // A missing expiry reads as 0, so the time check fails and the user counts as logged out.
        return model != null && !TextUtils.isEmpty(model.getAccessToken())
                && System.currentTimeMillis() < prefs().getLong("expiresAt", 0);
    }
}
