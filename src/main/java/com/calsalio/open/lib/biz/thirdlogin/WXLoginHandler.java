/*
 * Bridges WeChat sign-in to IHetThirdLogin through the event bus. start registers and then asks
 * WeChat; whichever bus event arrives first is reported and unregisters the handler.
 */
package com.calsalio.open.lib.biz.thirdlogin;

import android.content.Context;

import com.calsalio.thirdlogin.callback.IHetThirdLogin;
import com.midelia.zhwy.event.WxLoginEvent;
import com.midelia.zhwy.util.WxLoginUtil;
import com.selrorel.lib.core.LoveBus;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * WeChat sign-in: WeChat's answer comes back through wxapi.WXEntryActivity as a WxLoginEvent,
 * whose auth code is handed on, or as its SendAuth.Resp when refused or cancelled.
 */
public class WXLoginHandler implements ThirdLoginHandler {

    private final Context context;
    private final IHetThirdLogin login;

    public WXLoginHandler(Context context, IHetThirdLogin login) {
        this.context = context;
        this.login = login;
    }

    @Override
    public void start() {
        // Registration comes before the WeChat call, so an answer posted quickly is not missed.
        LoveBus.getLovelySeat().register(this);
        WxLoginUtil.wechatLogin(context);
    }

    @Subscribe
    public void onWxLogin(WxLoginEvent event) {
        // Unregistering on the first answer means one start yields one report; a new start
        // registers again.
        LoveBus.getLovelySeat().unregister(this);
        // The auth code goes out as JSON: data abc gives {"code":"abc"}.
        login.onSuccess("{\"code\":\"" + event.getData() + "\"}");
    }

    /** A refusal (-4) or a cancel (-2) is reported as QQ's and Weibo's are. */
    @Subscribe
    public void onWxRefused(SendAuth.Resp resp) {
        LoveBus.getLovelySeat().unregister(this);
        login.onFailed(resp.errCode, resp.errCode == -2 ? "取消登录" : "微信授权失败");
    }
}
