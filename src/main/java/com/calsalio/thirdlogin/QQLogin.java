/*
 * Starts QQ sign-in and turns QQ's answer into IHetThirdLogin calls. startQQLogin builds a
 * listener and keeps it, and the host activity must then pass each result to onActivityResult,
 * which hands it to that listener.
 */
package com.calsalio.thirdlogin;

import android.app.Activity;
import android.content.Intent;

import com.calsalio.share.model.ThirdPlatformKey;
import com.calsalio.thirdlogin.callback.IHetThirdLogin;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * QQ sign-in through QQ Connect: QQ answers through the host activity's result, which must be
 * handed to {@link #onActivityResult}.
 */
public class QQLogin {

    private final Activity activity;
    private final Tencent tencent;
    /**
     * Holds only the listener of the latest startQQLogin. It is null until the first call, so any
     * result that arrives before then is dropped.
     */
    private IUiListener listener;

    public QQLogin(Activity activity) {
        this.activity = activity;
        tencent = Tencent.createInstance(ThirdPlatformKey.getInstance().getQQAppId(), activity.getApplicationContext());
    }

    /** bind: whether the caller means to bind the account (not done here). */
    public void startQQLogin(final IHetThirdLogin login, boolean bind) {
        listener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // String.valueOf turns the response into text, so a null response arrives as
                // "null".
                login.onSuccess(String.valueOf(response));
            }

            @Override
            public void onError(UiError e) {
                login.onFailed(e.errorCode, e.errorMessage);
            }

            @Override
            public void onCancel() {
                login.onFailed(-2, "取消登录");
            }
        };
        // Asks for the "all" scope, on the activity given to the constructor.
        tencent.login(activity, "all", listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (listener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }
}
