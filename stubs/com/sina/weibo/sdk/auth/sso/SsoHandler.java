// Stand-in for the Weibo SDK's SsoHandler and the Weibo client behind it. Weibo is a sign-in host that
// can't be had here: this plain stand-in signs in one Weibo user per device, answering as Weibo does
// through the host activity's result (the started intent carries Weibo's answer).
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.UUID;

public class SsoHandler {

    public static final int REQUEST_CODE_SSO_AUTH = 32973;
    private final Activity activity;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
    }

    public void authorize(WeiboAuthListener listener) {
        this.listener = listener;
        SharedPreferences sp = activity.getSharedPreferences("weibo_standin", Context.MODE_PRIVATE);
        String uid = sp.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits() % 10000000000L));
            sp.edit().putString("uid", uid).apply();
        }
        activity.startActivityForResult(new Intent("com.sina.weibo.remotessoservice")
                .putExtra("uid", uid).putExtra("access_token", UUID.randomUUID().toString().replace("-", ""))
                .putExtra("expires_in", "157679999"), REQUEST_CODE_SSO_AUTH);
    }

    /** Hands Weibo's answer, the host activity's result, to the listener. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO_AUTH || listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("access_token")) {
            Bundle values = data.getExtras();
            listener.onComplete(values);
        } else {
            listener.onCancel();
        }
    }
}
