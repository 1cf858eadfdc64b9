/*
 * Builds a WeChat client for the app id, registers the app, then sends an auth request for the
 * user-info scope. The call returns at once; the answer comes later.
 */
package com.midelia.zhwy.util;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in: asks WeChat for an auth code; WeChat answers through wxapi.WXEntryActivity.
 */
public class WxLoginUtil {

    public static final String APP_ID = "wx_zhwy";

    public static void wechatLogin(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat sends the state back with its answer, so the receiver can match the answer to
        // this request.
        req.state = "zhwy_login";
        api.sendReq(req);
    }
}
