/*
 * Process-wide delegate, obtained through getInstance, that holds the app keys and SDK handles for
 * Sina Weibo, WeChat and Tencent QQ, and routes share requests and their results. Callers first
 * set the keys, handles, context, share operator and listener. Each share method then picks the
 * SDK object for the bean's platform through getShareObject and hands both to the IShareOperate.
 * getShareObject also records that platform in a static field, which the WeChat and Sina response
 * callbacks later report to the static listener. authToSina runs Weibo SSO authorization before
 * sharing and signals onStartShare once a valid token exists.
 */
package com.calsalio.open.lib.biz.thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.calsalio.basic.utils.StringUtils;
import com.calsalio.open.lib.R;
import com.calsalio.share.listener.ICommonShareListener;
import com.calsalio.share.listener.IShareOperate;
import com.calsalio.share.manager.CommonSharePlatform;
import com.calsalio.share.model.CommonShareBaseBean;
import com.calsalio.share.model.CommonShareMusic;
import com.calsalio.share.model.CommonShareTextOnly;
import com.calsalio.share.model.CommonShareVideo;
import com.calsalio.share.model.CommonShareWebpage;
import com.calsalio.share.model.ThirdPlatformKey;
import com.calsalio.share.utils.AccessTokenKeeper;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

/**
 * Description:SDK中分享部分代理类
 */
public class HetSdkThirdDelegate {

    /**
     * Rebuilt on each authToSina call; mAccessToken holds the token parsed from the last completed
     * authorization.
     */
    private AuthInfo mAuthInfo;
    private Oauth2AccessToken mAccessToken;

    public Tencent mTencent;
    public IShareOperate mShareOperate;
    public IWeiboShareAPI mWeibo;
    public SsoHandler mSsoHandler;
    /**
     * Comma-separated Weibo permission list passed to AuthInfo in authToSina.
     */
    public String SCOPE = "email,direct_messages_read,direct_messages_write," +
            "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
            "follow_app_official_microblog," + "invitation_write";
    private IWXAPI mIWeixinApi;
    private String mQQAppId;
    private String mQQAppSecret;
    private String mSinaAppKey;
    private String mSinaAppSecret;
    private String mSinaRedirectUrl;
    private String mWXAppId;
    private String mWXAppSecret;

    /**
     * Static, so one listener serves the static sinaOnResp as well as the instance callbacks; a
     * later setShareListener replaces it for all of them.
     */
    private static ICommonShareListener listener;
    private ThirdPlatformKey mPlatformKey;

    private Context mContext;
    /**
     * Written only by getShareObject, so a callback reports whichever platform was resolved last;
     * it is null until the first share.
     */
    private static CommonSharePlatform mSharePlatform;//追踪当前分享平台

    public static ICommonShareListener getListener() {
        return listener;
    }

    public void setShareListener(ICommonShareListener listener) {
        HetSdkThirdDelegate.listener = listener;
    }

    public void setSsoHandler(SsoHandler mSsoHandler) {
        this.mSsoHandler = mSsoHandler;
    }

    //--------------------Third Platform config--------------------------------
    public void setSinaAppKey(String mSinaAppKey) {
        this.mSinaAppKey = mSinaAppKey;
    }

    public void setSinaRedirectUrl(String mSinaRedirectUrl) {
        this.mSinaRedirectUrl = mSinaRedirectUrl;
    }

    public String getSinaAppKey() {
        return mSinaAppKey;
    }

    public String getSinaRedirectUrl() {
        return mSinaRedirectUrl;
    }

    public String getWXAppId() {
        return mWXAppId;
    }

    public void setWXAppId(String mWXAppId) {
        this.mWXAppId = mWXAppId;
    }

    public String getWXAppSecret() {
        return mWXAppSecret;
    }

    public void setWXAppSecret(String mWXAppSecret) {
        this.mWXAppSecret = mWXAppSecret;
    }

    public String getSinaAppSecret() {
        return mSinaAppSecret;
    }

    public void setSinaAppSecret(String mSinaAppSecret) {
        this.mSinaAppSecret = mSinaAppSecret;
    }

    public String getQQAppId() {
        return mQQAppId;
    }

    public void setQQAppId(String mQQAppId) {
        this.mQQAppId = mQQAppId;
    }

    public String getQQAppSecret() {
        return mQQAppSecret;
    }

    public void setQQAppSecret(String mQQAppSecret) {
        this.mQQAppSecret = mQQAppSecret;
    }
    public void setIWeixinApi(IWXAPI mIWeixinApi) {
        this.mIWeixinApi = mIWeixinApi;
    }

    public void setTencent(Tencent mTencent) {
        this.mTencent = mTencent;
    }

    public void setWeibo(IWeiboShareAPI mWeibo) {
        this.mWeibo = mWeibo;
    }

    /**
     * A null argument is ignored, which keeps the previously set operator.
     */
    public void setShareOperate(IShareOperate mShareOperate) {
        if (mShareOperate != null) {
            this.mShareOperate = mShareOperate;
        }
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Copies the current config values into the ThirdPlatformKey singleton, so it must run after
     * the setters to pick up their values.
     */
    public void initThirdPlatformKey() {
        // The singleton is fetched once and cached; each call still overwrites all seven keys.
        if (mPlatformKey == null) {
            mPlatformKey = ThirdPlatformKey.getInstance();
        }
        mPlatformKey.setQQAppId(getQQAppId());
        mPlatformKey.setQQAppSecret(getQQAppSecret());
        mPlatformKey.setSinaAppSecret(getSinaAppSecret());
        mPlatformKey.setSinaAppKey(getSinaAppKey());
        mPlatformKey.setSinaDirectUrl(getSinaRedirectUrl());
        mPlatformKey.setWeixinAppId(getWXAppId());
        mPlatformKey.setWeixinAppSecret(getWXAppSecret());
    }

    /**
     * Each share method first resolves the platform's SDK object, which also sets mSharePlatform
     * for the result callbacks, and then delegates to mShareOperate; the target is null for
     * platforms that getShareObject does not map.
     */
    public void shareTextOnly(CommonShareTextOnly shareBean) {
        Object target = getShareObject(shareBean.getSharePlatform());
        Log.e("===========", "shareBean:" + shareBean.toString());
        mShareOperate.shareText(shareBean, target);
    }

    public void sharePicOnly(CommonShareBaseBean shareBean) {
        Object target = getShareObject(shareBean.getSharePlatform());
        mShareOperate.sharePic(shareBean, target);

    }

    /**
     * Routed to shareWebPage exactly like shareWebpage.
     */
    public void sharePicText(CommonShareWebpage shareBean) {
        Object target = getShareObject(shareBean.getSharePlatform());
        mShareOperate.shareWebPage(shareBean, target);
    }

    public void shareWebpage(CommonShareWebpage shareBean) {
        Object target = getShareObject(shareBean.getSharePlatform());
        mShareOperate.shareWebPage(shareBean, target);
    }

    public void shareMusic(CommonShareMusic shareBean) {
        Object target = getShareObject(shareBean.getSharePlatform());
        mShareOperate.shareMusic(shareBean, target);
    }

    public void shareVideo(CommonShareVideo shareBean) {
        Object target = getShareObject(shareBean.getSharePlatform());
        mShareOperate.shareVideo(shareBean, target);
    }

    /**
     * Unregisters the WeChat API and releases the Tencent instance, each only if it was set; the
     * fields themselves are not cleared.
     */
    public void releaseResource() {
        if (mIWeixinApi != null) {
            mIWeixinApi.unregisterApp();
        }

        if (mTencent != null) {
            mTencent.releaseResource();
        }

        if (mWeibo != null) {
        }
    }

    /*****************************静态创建代理类******************************/
    private HetSdkThirdDelegate() {

    }

    static private HetSdkThirdDelegate mInstance;

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    static public HetSdkThirdDelegate getInstance() {
        if (mInstance == null) {
            synchronized (HetSdkThirdDelegate.class) {
                if (mInstance == null) {
                    mInstance = new HetSdkThirdDelegate();
                }
            }
        }
        return mInstance;
    }

    /******************分享回调****************************************/
    public void wxOnResp(BaseResp resp) {
        // With no listener set, the response is dropped. Otherwise errCode 0 gives success, -2
        // gives cancel, -4 gives the refused message and any other code gives a generic failure;
        // all messages come from mContext, so setContext must have run first.
        ICommonShareListener listener = getListener();
        if (listener != null) {
            int errCode = resp.errCode;
            Log.e("*********", "微信回调：" + errCode);
            if (errCode == 0) {
                listener.onShareSuccess(mSharePlatform, mContext.getString(R.string.share_result_success));
            } else if (errCode == -2) {
                listener.onShareCancel(mSharePlatform, mContext.getString(R.string.share_result_cancel));
            } else if (errCode == -4) {
                listener.onShareFialure(mSharePlatform, mContext.getString(R.string.share_result_refused));
            } else {
                listener.onShareFialure(mSharePlatform, mContext.getString(R.string.share_result_failure));
            }
        }
    }

    /**
     * Static counterpart for Sina responses: 0 is success, 1 is cancel and anything else is
     * failure; strings come through StringUtils rather than mContext.
     */
    public static void sinaOnResp(BaseResponse baseResp) {
        Log.e("share", "新浪回调");
        ICommonShareListener listener = getListener();
        if (listener != null) {
            int errCode = baseResp.errCode;
            if (errCode == 0) {
                listener.onShareSuccess(mSharePlatform, StringUtils.getString(R.string.share_result_success));
            } else if (errCode == 1) {
                listener.onShareCancel(mSharePlatform, StringUtils.getString(R.string.share_result_cancel));
            } else {
                listener.onShareFialure(mSharePlatform, StringUtils.getString(R.string.share_result_failure));
            }
        }
    }

    /**
     * Builds a fresh AuthInfo and SsoHandler for the given activity from the Sina key, redirect
     * URL and SCOPE. When the stored token is still valid, it skips authorization and signals
     * onStartShare at once. Otherwise authorize runs, and a valid parsed token is saved before
     * onStartShare is signalled.
     */
    public void authToSina(Activity activity) {
        mAuthInfo = new AuthInfo(mContext,
                getSinaAppKey(), getSinaRedirectUrl(), SCOPE);

        mSsoHandler = new SsoHandler(activity, mAuthInfo);
        setSsoHandler(mSsoHandler);
        if (!AccessTokenKeeper.readAccessToken(mContext).isSessionValid()) {
            mSsoHandler
                    .authorize(new WeiboAuthListener() {
                        @Override
                        public void onComplete(Bundle values) {
                            mAccessToken = Oauth2AccessToken
                                    .parseAccessToken(values);

                            // 通过token 直接进入分享界面
                            if (mAccessToken.isSessionValid()) {
                                // 保存Token
                                AccessTokenKeeper.writeAccessToken(
                                        getContext(), mAccessToken);
                                listener.onStartShare(CommonSharePlatform.SinaWeibo);
                            } else {
                                // Without a valid token, the failure text is the cancel message
                                // followed by the bundle's "code" value, which appears as "null"
                                // when absent.
                                String code = values.getString("code");
                                listener.onShareFialure(mSharePlatform, getContext().getString(R.string.share_result_sina_canel) + code);
                            }
                        }

                        @Override
                        public void onWeiboException(WeiboException e) {
                            // The SDK exception message is passed through as the failure text.
                            listener.onShareFialure(mSharePlatform, e.getMessage());
                        }

                        @Override
                        public void onCancel() {
                            listener.onShareCancel(mSharePlatform, getContext().getString(R.string.share_result_sina_canel));

                        }
                    });
        } else {
            listener.onStartShare(CommonSharePlatform.SinaWeibo);
        }
    }

    /******************获取分享Api********************************/

    public Object getShareObject(CommonSharePlatform platform) {
        // Example: WeixinFriend or WeixinFriendCircle give mIWeixinApi, the three QQ platforms
        // give mTencent and SinaWeibo gives mWeibo; any other platform, null included, yields
        // null, yet the platform is recorded first in every case.
        Object shareObject = null;
        mSharePlatform = platform;
        if (platform == CommonSharePlatform.SinaWeibo) {
            shareObject = mWeibo;
        } else if (platform == CommonSharePlatform.WeixinFriendCircle
                || platform == CommonSharePlatform.WeixinFriend) {
            shareObject = mIWeixinApi;
        } else if (platform == CommonSharePlatform.QQ_Friend
                || platform == CommonSharePlatform.QQ_Weibo
                || platform == CommonSharePlatform.QQ_Zone) {
            shareObject = mTencent;
        }
        return shareObject;
    }
}
