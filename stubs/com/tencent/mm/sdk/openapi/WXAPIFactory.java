// Stand-in for the WeChat SDK's WXAPIFactory and the WeChat client behind it. WeChat is a sign-in
// host that can't be had here: this plain stand-in signs in one WeChat user per device and answers
// the app the way WeChat does, by starting <package>.wxapi.WXEntryActivity with the answer.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.UUID;

public final class WXAPIFactory {

    private static final String EXTRA_CODE = "_wxapi_sendauth_resp_token";
    private static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";
    private static final String EXTRA_ERR = "_wxapi_baseresp_errcode";
    private static final String EXTRA_SHARE = "_wxapi_sendmessagetowx_transaction";

    private WXAPIFactory() {
    }

    /**
     * The appId is ignored here, while in the WeChat SDK the returned API is bound to that app id.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context.getApplicationContext());
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private boolean registered;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            registered = true;
            return true;
        }

        @Override
        public void unregisterApp() {
            registered = false;
        }

        /** A sign-in request is granted for this device's WeChat user; a share is shared. */
        @Override
        public boolean sendReq(BaseReq req) {
            if (registered && req instanceof SendMessageToWX.Req) {
                context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                        .putExtra(EXTRA_ERR, 0).putExtra(EXTRA_SHARE, req.transaction).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
            if (!registered || !(req instanceof SendAuth.Req)) {
                return false;
            }
            SharedPreferences sp = context.getSharedPreferences("wechat_standin", Context.MODE_PRIVATE);
            String openId = sp.getString("openid", null);
            if (openId == null) {
                openId = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("openid", openId).apply();
            }
            Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .putExtra(EXTRA_ERR, 0)
                    .putExtra(EXTRA_CODE, "wx-" + openId)
                    .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR)) {
                return false;
            }
            if (intent.hasExtra(EXTRA_SHARE)) {
                SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
                shared.errCode = intent.getIntExtra(EXTRA_ERR, -1);
                shared.transaction = intent.getStringExtra(EXTRA_SHARE);
                handler.onResp(shared);
                return true;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR, -1);
            resp.code = intent.getStringExtra(EXTRA_CODE);
            resp.state = intent.getStringExtra(EXTRA_STATE);
            handler.onResp(resp);
            return true;
        }
    }
}
