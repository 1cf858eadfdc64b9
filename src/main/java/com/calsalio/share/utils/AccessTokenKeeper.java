/*
 * Saves the Weibo OAuth token in a private preference file and rebuilds it from there. The writer
 * and the reader must agree on the file name and the keys.
 */
package com.calsalio.share.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo token in the app's preferences.
 */
public class AccessTokenKeeper {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("weibo_token", Context.MODE_PRIVATE);
    }

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        // Stores uid, token and expiry time under fixed keys; apply writes the file without making
        // the caller wait.
        prefs(context).edit().putString("uid", token.getUid()).putString("access_token", token.getToken())
                .putLong("expires_at", token.getExpiresTime()).apply();
    }

    /** The stored token; one that was never written is not valid. */
    public static Oauth2AccessToken readAccessToken(Context context) {
        SharedPreferences sp = prefs(context);
        Bundle values = new Bundle();
        values.putString("uid", sp.getString("uid", ""));
        values.putString("access_token", sp.getString("access_token", ""));
        // Turns the stored end time back into the seconds-left form that parseAccessToken reads.
        // An expiry 90000 ms ahead gives "90", and a missing expiry (0) gives a negative count.
        values.putString("expires_in", String.valueOf((sp.getLong("expires_at", 0) - System.currentTimeMillis()) / 1000));
        return Oauth2AccessToken.parseAccessToken(values);
    }
}
