/*
 * Drives a web login page through an authorization code flow. Each page event goes first to the
 * optional WebViewCallback and then to the default client. When a page starting with the
 * configured redirect URI begins to load, the load is stopped and its parameters decide the
 * outcome. A code is exchanged through AuthApi, the tokens are stored in TokenManager and reported
 * as JSON to the config's listener, while an error or a missing code goes to onError. Either way
 * the listener key is unregistered and the activity finished.
 */
package com.calsalio.open.lib.auth.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.calsalio.basic.data.api.token.TokenManager;
import com.calsalio.basic.data.api.token.model.AuthModel;
import com.calsalio.basic.utils.GsonUtil;
import com.calsalio.open.lib.auth.core.AuthConfig;
import com.calsalio.open.lib.auth.core.AuthHelper;
import com.calsalio.open.lib.auth.core.ListenerRegistry;
import com.calsalio.open.lib.auth.listener.AuthListener;
import com.calsalio.open.lib.biz.auth.AuthApi;
import com.calsalio.open.lib.model.AuthLoginModel;
import com.calsalio.open.lib.utils.HetException;
import com.calsalio.open.lib.utils.Utility;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;

import rx.functions.Action1;

public class AuthWebViewClient extends BaseWebViewClient {
    private final  String TAG = "AuthHetWebViewClient";

    /**
     * Set on the first redirect hit and never cleared, so only one redirect per client is handled;
     * later matches load normally.
     */
    private boolean urlHandled = false;
    private Activity activity;
    private AuthHelper authManager;
    /**
     * Read from the config once at construction; later changes to the config's listener are not
     * seen.
     */
    private AuthListener listener;

    public AuthWebViewClient(Activity activity, AuthHelper authManager) {
        super();

        this.activity = activity;
        this.authManager = authManager;
        this.listener = this.authManager.getConfig().getListener();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (callback != null) {
            callback.onPageStartedCallBack(view, url, favicon);
        }

        AuthConfig authConfig = authManager.getConfig().getAuthInfo();
        // A prefix match, so a redirect URI with any query after it counts; the callback above has
        // already seen the URL.
        if (authConfig != null && url.startsWith(authConfig.getRedirectUri()) && !urlHandled) {
            urlHandled = true;
            handleRedirect(url);

            // Stops the WebView from going on to load the redirect target itself.
            view.stopLoading();
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Unregisters the listener under its listener key, when there is one, and closes the activity.
     */
    private void saveTokenAndFinish() {
        ListenerRegistry registry = ListenerRegistry.getInstance(activity.getApplicationContext());
        // TextUtils.isEmpty is true for null as well, so a missing key skips unregistering but the
        // activity still closes.
        if (!TextUtils.isEmpty(authManager.getConfig().getListenerKey())) {
            registry.unregister(authManager.getConfig().getListenerKey());
        }
        activity.finish();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (callback != null) {
            callback.shouldOverrideUrlLoadingCallBack(view, url);
        }
        // Whether the URL is overridden is decided by the default client, whatever the callback
        // does.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (callback != null) {
            callback.onPageFinishedCallBack(view, url);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (callback != null) {
            callback.onReceivedErrorCallBack(view, errorCode, description, failingUrl);
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
        if (callback != null) {
            callback.onReceivedSslErrorCallBack(view, handler, sslError);
        }
        // the default implementation cancels the load on certificate errors
        super.onReceivedSslError(view, handler, sslError);
    }

    private void handleRedirect(String url) {
        // Parameters are read by name from the Bundle that Utility.parseUrl builds from the URL.
        Bundle values = Utility.parseUrl(url);

        String error = values.getString("error");
        String error_code = values.getString("error_code");
        String error_description = values.getString("error_description");
        // Success needs both error and error_code absent plus a non-empty code: "...?code=abc"
        // calls loginWithCode("abc"), while "...?error=x" or a bare redirect reports
        // error_description, which may be null, and closes.
        if (error == null && error_code == null) {
            String code = values.getString("code");
            if (!TextUtils.isEmpty(code)) {
                // The activity stays open until the asynchronous exchange returns.
                loginWithCode(code);
            }else{
                notifyError(error_description);
                saveTokenAndFinish();
            }
        } else {
            notifyError(error_description);
            saveTokenAndFinish();
        }
    }

    public void loginWithCode(String code) {

        AuthApi.getInstance().loginByCode(code).subscribe(
                new Action1<AuthLoginModel>() {
                    @Override
                    public void call(AuthLoginModel model) {
                        // A null model neither notifies nor finishes, leaving the activity open.
                        if (model != null) {
                            AuthModel authModel = new AuthModel();
                            authModel.setAccessToken(model.getAccessToken());
                            authModel.setAccessTokenExpires(model.getExpiresIn());
                            authModel.setRefreshToken(model.getRefreshToken());

                            // Tokens are stored before the listener runs and before the activity
                            // closes; expiresIn becomes the access-token expiry.
                            TokenManager.getInstance().setAuthModel(authModel);
                            //返回token
                            notifySuccess(GsonUtil.getInstance().getGson().toJson(model));
                            saveTokenAndFinish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures report the throwable's message, which may be null, and still
                        // close the activity.
                        notifyError(throwable.getMessage());
                        saveTokenAndFinish();
                    }
                });

    }

    public void notifySuccess(String data) {
        if (listener != null) {
            listener.onSuccess(data);
        }
    }

    public void notifyError(String error) {
        if (listener != null) {
            // The message is wrapped in a HetException with a new, empty Throwable as cause; the
            // original exception is not passed on.
            listener.onError(new HetException(error, new Throwable()));
        }
    }


}
