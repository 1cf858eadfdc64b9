/*
 * Receives the intents WeChat sends back to the app. It hands each one to the WeChat API's
 * handleIntent with itself as the handler, and finishes at once without showing anything. Results
 * reach the rest of the app only through LoveBus posts or HetSdkThirdDelegate.
 */
package com.midelia.zhwy.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.calsalio.open.lib.biz.thirdlogin.HetSdkThirdDelegate;
import com.midelia.zhwy.event.WxLoginEvent;
import com.midelia.zhwy.util.WxLoginUtil;
import com.selrorel.lib.core.LoveBus;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to the sign-in request: a granted auth code is posted as WxLoginEvent, a refusal
 * or a cancel as its SendAuth.Resp.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WxLoginUtil.APP_ID).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 is WeChat's success code; only then is the authorization code forwarded,
        // wrapped in WxLoginEvent.
        if (resp instanceof SendAuth.Resp && resp.errCode == 0) {
            LoveBus.getLovelySeat().post(new WxLoginEvent(((SendAuth.Resp) resp).code));
        } else if (resp instanceof SendAuth.Resp) {
            // Any other sign-in result is posted as the raw response, which keeps its errCode for
            // subscribers.
            LoveBus.getLovelySeat().post(resp);
        } else if (resp instanceof SendMessageToWX.Resp) {
            // Share results go to HetSdkThirdDelegate; other response types are ignored.
            HetSdkThirdDelegate.getInstance().wxOnResp(resp);
        }
    }
}
