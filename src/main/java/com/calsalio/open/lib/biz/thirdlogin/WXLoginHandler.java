package com.calsalio.open.lib.biz.thirdlogin;

import android.content.Context;

import com.calsalio.thirdlogin.callback.IHetThirdLogin;
import com.midelia.zhwy.event.WxLoginEvent;
import com.midelia.zhwy.util.WxLoginUtil;
import com.selrorel.lib.core.LoveBus;
import com.squareup.otto.Subscribe;

/**
 * WeChat sign-in: WeChat's answer comes back through wxapi.WXEntryActivity as a WxLoginEvent,
 * whose auth code is handed on.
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
        LoveBus.getLovelySeat().register(this);
        WxLoginUtil.wechatLogin(context);
    }

    @Subscribe
    public void onWxLogin(WxLoginEvent event) {
        LoveBus.getLovelySeat().unregister(this);
        login.onSuccess("{\"code\":\"" + event.getData() + "\"}");
    }
}
