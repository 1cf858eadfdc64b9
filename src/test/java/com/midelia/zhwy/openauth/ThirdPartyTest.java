/*
 * Robolectric tests of third-party sign-in through ThirdLoginManager and of sharing through
 * HetSdkThirdDelegate, hosted on a bare Activity. QQ and Weibo sign-in start an activity for
 * result on the host; answerResult feeds that request back into the manager's onActivityResult.
 * WeChat instead starts an activity whose intent is replayed into WXEntryActivity, which delivers
 * the answer. The sign-in callback and the share listener both write to the single said field, so
 * each assertion sees only the most recent callback.
 */
package com.midelia.zhwy.openauth;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.calsalio.basic.AppDelegate;
import com.calsalio.open.lib.biz.thirdlogin.HetSdkThirdDelegate;
import com.calsalio.open.lib.biz.thirdlogin.ThirdLoginManager;
import com.calsalio.share.listener.ICommonShareListener;
import com.calsalio.share.manager.CommonShareOperate;
import com.calsalio.share.manager.CommonSharePlatform;
import com.calsalio.share.model.CommonShareWebpage;
import com.calsalio.thirdlogin.callback.IHetThirdLogin;
import com.midelia.zhwy.util.WxLoginUtil;
import com.midelia.zhwy.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QQ, WeChat and Weibo sign-in through ThirdLoginManager, and sharing through HetSdkThirdDelegate. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest {

    private Application app;
    private Activity host;
    /**
     * Overwritten by every callback from both listeners, and reset to null by hand where a test
     * needs to prove that a fresh callback arrived.
     */
    private String said;

    private final IHetThirdLogin login = new IHetThirdLogin() {
        @Override
        public void onSuccess(String data) {
            said = "ok " + data;
        }

        @Override
        public void onFailed(int code, String msg) {
            said = "failed " + code + " " + msg;
        }
    };

    private final ICommonShareListener shareListener = new ICommonShareListener() {
        @Override
        public void onStartShare(CommonSharePlatform platform) {
            // Platforms are printed through string concatenation, which gives the enum constant's
            // name, for example "start SinaWeibo".
            said = "start " + platform;
        }

        @Override
        public void onShareSuccess(CommonSharePlatform platform, String msg) {
            said = platform + " " + msg;
        }

        @Override
        public void onShareCancel(CommonSharePlatform platform, String msg) {
            said = platform + " " + msg;
        }

        @Override
        public void onShareFialure(CommonSharePlatform platform, String msg) {
            said = platform + " " + msg;
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppDelegate.init(app);
        // A bare activity whose shadow records every activity it starts for result.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /** The host activity hands the platform's answer (its activity result) to the manager. */
    private void answerResult(ThirdLoginManager manager, int resultCode) {
        // Takes the next activity started for result (null when none was started, which then
        // throws) and replays its request code, so the manager can route the answer to the
        // platform that asked.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        manager.onActivityResult(started.requestCode, resultCode, started.intent);
    }

    @Test
    public void qqWeChatAndWeiboSignIn() {
        ThirdLoginManager manager = new ThirdLoginManager();
        manager.getQQLogin(host, login).start();
        answerResult(manager, Activity.RESULT_OK);
        // QQ's answer is JSON carrying an openid.
        assertTrue(said, said.matches("ok \\{.*\"openid\":\"\\w+\".*"));

        manager.getWeiboLogin(host, login).start();
        answerResult(manager, Activity.RESULT_OK);
        // Weibo's answer carries a numeric uid and an access token, in that order.
        assertTrue(said, said.matches("ok \\{\"uid\":\"\\d+\",\"accessToken\":\"\\w+\"}"));

        manager.getWXLogin(host, login).start();
        Intent wechat = shadowOf(app).getNextStartedActivity();
        // Building WXEntryActivity from the started intent is what delivers WeChat's answer to the
        // callback during setup.
        Robolectric.buildActivity(WXEntryActivity.class, wechat).setup();
        assertTrue(said, said.matches("ok \\{\"code\":\"wx-\\w+\"}"));
    }

    @Test
    public void cancelledQQAndRefusedWeChatSignInFail() {
        ThirdLoginManager manager = new ThirdLoginManager();
        manager.getQQLogin(host, login).start();
        answerResult(manager, Activity.RESULT_CANCELED);
        // A cancelled result is reported with code -2.
        assertEquals("failed -2 取消登录", said);

        manager.getWXLogin(host, login).start();
        // WeChat answers a refusal with its error code -4 and no auth code
        Intent refused = shadowOf(app).getNextStartedActivity().putExtra("_wxapi_baseresp_errcode", -4);
        // Removing the token extra leaves the response with no auth code.
        refused.removeExtra("_wxapi_sendauth_resp_token");
        Robolectric.buildActivity(WXEntryActivity.class, refused).setup();
        // The failure is posted to the main looper, so the looper is idled before the check.
        ShadowLooper.idleMainLooper();
        assertEquals("failed -4 微信授权失败", said);
    }

    private HetSdkThirdDelegate delegate() {
        // The delegate is a singleton, so every test wires all of its settings again before using
        // it.
        HetSdkThirdDelegate delegate = HetSdkThirdDelegate.getInstance();
        delegate.setContext(app);
        delegate.setWXAppId(WxLoginUtil.APP_ID);
        delegate.setQQAppId("qq-zhwy");
        // Runs after both app ids have been set on the delegate.
        delegate.initThirdPlatformKey();
        IWXAPI wx = WXAPIFactory.createWXAPI(app, WxLoginUtil.APP_ID);
        wx.registerApp(WxLoginUtil.APP_ID);
        delegate.setIWeixinApi(wx);
        delegate.setTencent(Tencent.createInstance("qq-zhwy", app));
        delegate.setWeibo(IWeiboShareAPI.create(app, "weibo-zhwy"));
        // The share operate is bound to the host activity that the tests use.
        delegate.setShareOperate(new CommonShareOperate(host));
        delegate.setShareListener(shareListener);
        return delegate;
    }

    private static CommonShareWebpage page(CommonSharePlatform platform) {
        CommonShareWebpage page = new CommonShareWebpage();
        page.setSharePlatform(platform);
        page.setTitle("智慧家");
        page.setTargetUrl("https://zhwy.example/share");
        return page;
    }

    @Test
    public void shareToWeChatQQAndWeibo() {
        HetSdkThirdDelegate delegate = delegate();
        delegate.shareWebpage(page(CommonSharePlatform.WeixinFriendCircle));
        // Sharing to WeChat goes through WXEntryActivity like sign-in does, while the QQ and Weibo
        // shares below report success without any replay.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertEquals("WeixinFriendCircle 分享成功", said);
        delegate.shareWebpage(page(CommonSharePlatform.QQ_Friend));
        assertEquals("QQ_Friend 分享成功", said);
        delegate.shareWebpage(page(CommonSharePlatform.SinaWeibo));
        assertEquals("SinaWeibo 分享成功", said);
    }

    @Test
    public void eachShareResultReachesTheListener() {
        HetSdkThirdDelegate delegate = delegate();
        // Chooses the platform; the wxOnResp results that follow are then reported as
        // WeixinFriend.
        delegate.getShareObject(CommonSharePlatform.WeixinFriend);
        String[] wechat = {"分享取消", "分享被拒绝", "分享失败"};
        // The codes pair with the wechat messages by index: -2 is cancelled, -4 is refused and -3
        // is failed, so i = 1 sends -4 and expects "分享被拒绝".
        int[] codes = {-2, -4, -3};
        for (int i = 0; i < codes.length; i++) {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = codes[i];
            delegate.wxOnResp(resp);
            assertEquals("WeixinFriend " + wechat[i], said);
        }
        delegate.getShareObject(CommonSharePlatform.SinaWeibo);
        String[] weibo = {"分享成功", "分享取消", "分享失败"};
        // Weibo codes 0 to 2 index straight into the weibo messages: 0 is success, 1 is cancelled
        // and 2 is failed. sinaOnResp is static but still reports through the listener set on the
        // delegate.
        for (int code = 0; code < 3; code++) {
            BaseResponse resp = new BaseResponse();
            resp.errCode = code;
            HetSdkThirdDelegate.sinaOnResp(resp);
            assertEquals("SinaWeibo " + weibo[code], said);
        }
    }

    @Test
    public void weiboAuthorisationKeepsTheTokenThenStartsTheShare() {
        HetSdkThirdDelegate delegate = delegate();
        delegate.authToSina(host);
        ShadowActivity.IntentForResult sso = shadowOf(host).getNextStartedActivityForResult();
        // Feeds the SSO activity's result to the delegate's handler; the authorization is kept and
        // the share starts at once.
        delegate.mSsoHandler.authorizeCallBack(sso.requestCode, Activity.RESULT_OK, sso.intent);
        assertEquals("start SinaWeibo", said);
        said = null;
        delegate.authToSina(host);
        assertEquals("start SinaWeibo", said);
        // The second authorization starts the share without starting another SSO activity, because
        // the kept token is reused.
        assertEquals(null, shadowOf(host).getNextStartedActivityForResult());
    }
}
