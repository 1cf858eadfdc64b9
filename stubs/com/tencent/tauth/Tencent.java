// Stand-in for QQ Connect's Tencent and the QQ client behind it. QQ is a sign-in and share host that
// can't be had here: this plain stand-in signs in one QQ user per device, answering as QQ does through
// the host activity's result (the started intent carries QQ's answer), and takes every share.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {

    public static final int REQUEST_LOGIN = 11101;
    private static final String EXTRA_ANSWER = "qq_login_answer";
    private final Context context;

    private Tencent(Context context) {
        this.context = context;
    }

    /**
     * The appId is ignored here, while QQ Connect ties the instance to that app id.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(context.getApplicationContext());
    }

    /** Opens QQ's sign-in; its answer comes back as the activity result of REQUEST_LOGIN. */
    public int login(Activity activity, String scope, IUiListener listener) {
        SharedPreferences sp = context.getSharedPreferences("qq_standin", Context.MODE_PRIVATE);
        String openId = sp.getString("openid", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            sp.edit().putString("openid", openId).apply();
        }
        String answer;
        try {
            answer = new JSONObject().put("ret", 0).put("openid", openId)
                    .put("access_token", UUID.randomUUID().toString().replace("-", "")).put("expires_in", 7776000).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        activity.startActivityForResult(new Intent("com.tencent.open.agent.AgentActivity").putExtra(EXTRA_ANSWER, answer), REQUEST_LOGIN);
        return 0;
    }

    /** Hands QQ's sign-in result to the listener; false when the result is not QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null || !data.hasExtra(EXTRA_ANSWER)) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(data.getStringExtra(EXTRA_ANSWER)));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage()));
        }
        return true;
    }

    /** The user shares it in QQ. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // This completes at once with an empty JSON object and ignores params, while QQ Connect
        // hands the share to the QQ client, which may report a cancel or an error.
        listener.onComplete(new JSONObject());
    }

    /**
     * This does nothing here.
     */
    public void releaseResource() {
    }
}
