/*
 * Runs Weibo SSO authorisation and turns its outcome into IHetThirdLogin calls: a valid token as
 * JSON on success, -1 on failure, -2 on cancel. The host activity must forward its
 * onActivityResult to handleActivityResult, or the listener never hears back.
 */
package com.calsalio.open.lib.biz.thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calsalio.share.model.ThirdPlatformKey;
import com.calsalio.thirdlogin.callback.IHetThirdLogin;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Weibo sign-in by SSO; Weibo answers through the host activity's result.
 */
public class WeiboLoginHandler implements ThirdLoginHandler {

    private final IHetThirdLogin login;
    private final SsoHandler ssoHandler;

    public WeiboLoginHandler(Context context, IHetThirdLogin login) {
        this.login = login;
        ThirdPlatformKey key = ThirdPlatformKey.getInstance();
        // The cast requires an Activity context, and any other context throws ClassCastException
        // here; the keys come from ThirdPlatformKey and the scope is all.
        ssoHandler = new SsoHandler((Activity) context, new AuthInfo(context, key.getSinaAppKey(), key.getSinaDirectUrl(), "all"));
    }

    @Override
    public void start() {
        ssoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
                // A parsed token that is not session-valid counts as failure; a valid one is sent
                // as JSON with uid and accessToken.
                if (token.isSessionValid()) {
                    login.onSuccess("{\"uid\":\"" + token.getUid() + "\",\"accessToken\":\"" + token.getToken() + "\"}");
                } else {
                    login.onFailed(-1, "微博授权失败");
                }
            }

            @Override
            public void onWeiboException(WeiboException e) {
                login.onFailed(-1, e.getMessage());
            }

            @Override
            public void onCancel() {
                // -2 is the cancel code WXLoginHandler passes on from WeChat, so callers can treat
                // cancels the same way.
                login.onFailed(-2, "取消登录");
            }
        });
    }

    /**
     * Package-private; hands the host's result to the SsoHandler, which then calls the listener
     * built in start.
     */
    void handleActivityResult(int requestCode, int resultCode, Intent data) {
        ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }
}
