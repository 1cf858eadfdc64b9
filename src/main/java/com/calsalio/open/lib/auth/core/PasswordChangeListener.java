/*
 * Adapts the three AuthListener events of a password change into AuthCallback results with fixed
 * codes, doing nothing when no callback was given: success forwards the data with code 0, a return
 * reports 102 only while TokenManager says no user is logged in, and any error reports 103 with a
 * fixed message, dropping the exception.
 */
package com.calsalio.open.lib.auth.core;

import android.content.Context;

import com.calsalio.basic.data.api.token.TokenManager;
import com.calsalio.open.lib.auth.listener.AuthListener;
import com.calsalio.open.lib.callback.AuthCallback;
import com.calsalio.open.lib.utils.HetException;

public class PasswordChangeListener implements AuthListener {
    private AuthCallback callback;
    private Context context;
    private String label="修改密码处理";

    public PasswordChangeListener(Context context, AuthCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        if (callback != null) {
            callback.onSuccess(0, data);
        }
    }

    @Override
    public void onReturned() {
        if (callback != null) {
            if(!TokenManager.getInstance().isLogin()){
                callback.onFailed(102, "修改密码返回");
            }
        }
    }

    @Override
    public void onError(HetException e) {
        if (callback != null) {
            callback.onFailed(103, "修改密码失败");
        }
    }
}
