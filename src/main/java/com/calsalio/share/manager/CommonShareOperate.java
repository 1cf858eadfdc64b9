/*
 * All five share methods funnel into send, which uses only the bean's platform, title, description
 * and target URL, so the content type does not change what is sent. send picks the platform from
 * the API object's runtime type and builds a WeChat message, a QQ Bundle or Weibo text. QQ results
 * come back to the listener here, and an API of no known type is reported as a failure at once.
 */
package com.calsalio.share.manager;

import android.app.Activity;
import android.os.Bundle;

import com.calsalio.basic.utils.StringUtils;
import com.calsalio.open.lib.R;
import com.calsalio.open.lib.biz.thirdlogin.HetSdkThirdDelegate;
import com.calsalio.share.listener.ICommonShareListener;
import com.calsalio.share.listener.IShareOperate;
import com.calsalio.share.model.CommonShareBaseBean;
import com.calsalio.share.model.CommonShareMusic;
import com.calsalio.share.model.CommonShareTextOnly;
import com.calsalio.share.model.CommonShareVideo;
import com.calsalio.share.model.CommonShareWebpage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * Sends shares to WeChat (answer through WXEntryActivity and wxOnResp), QQ (answer to the share
 * listener) and Weibo (answer through sinaOnResp).
 */
public class CommonShareOperate implements IShareOperate {

    /**
     * The Activity that the QQ and Weibo share calls run from.
     */
    private final Activity activity;

    public CommonShareOperate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void shareText(CommonShareTextOnly bean, Object api) {
        send(bean, api);
    }

    @Override
    public void sharePic(CommonShareBaseBean bean, Object api) {
        send(bean, api);
    }

    @Override
    public void shareWebPage(CommonShareWebpage bean, Object api) {
        send(bean, api);
    }

    @Override
    public void shareMusic(CommonShareMusic bean, Object api) {
        send(bean, api);
    }

    @Override
    public void shareVideo(CommonShareVideo bean, Object api) {
        send(bean, api);
    }

    /**
     * Weibo text is the title, a space and the target URL, so title Hi with URL u gives Hi u; its
     * answer goes to HetSdkThirdDelegate.sinaOnResp.
     */
    private void send(CommonShareBaseBean bean, Object api) {
        final CommonSharePlatform platform = bean.getSharePlatform();
        // The listener is read once per share, and the QQ callbacks use this captured value, not
        // any listener set later.
        final ICommonShareListener listener = HetSdkThirdDelegate.getListener();
        if (api instanceof IWXAPI) {
            WXMediaMessage message = new WXMediaMessage();
            message.title = bean.getTitle();
            message.description = bean.getDescription();
            // Without a target URL the message carries no media object, only the title and
            // description.
            if (bean.getTargetUrl() != null) {
                message.mediaObject = new WXWebpageObject(bean.getTargetUrl());
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The time in millis labels the request so that its answer can be matched; two shares
            // in the same millisecond get the same label.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = message;
            // Only WeixinFriendCircle posts to the timeline; every other platform value goes to a
            // chat.
            req.scene = platform == CommonSharePlatform.WeixinFriendCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            ((IWXAPI) api).sendReq(req);
        } else if (api instanceof Tencent) {
            Bundle params = new Bundle();
            params.putString("title", bean.getTitle());
            params.putString("summary", bean.getDescription());
            // A null target URL is put as null in the Bundle.
            params.putString("targetUrl", bean.getTargetUrl());
            ((Tencent) api).shareToQQ(activity, params, new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    // Each QQ outcome maps to one listener call, with a message read through
                    // AppDelegate's context.
                    listener.onShareSuccess(platform, StringUtils.getString(R.string.share_result_success));
                }

                @Override
                public void onError(UiError e) {
                    listener.onShareFialure(platform, StringUtils.getString(R.string.share_result_failure));
                }

                @Override
                public void onCancel() {
                    listener.onShareCancel(platform, StringUtils.getString(R.string.share_result_cancel));
                }
            });
        } else if (api instanceof IWeiboShareAPI) {
            ((IWeiboShareAPI) api).share(activity, bean.getTitle() + " " + bean.getTargetUrl(), HetSdkThirdDelegate::sinaOnResp);
        } else if (listener != null) {
            // Reached for a null API or one of any other type; with no listener set, nothing is
            // reported.
            listener.onShareFialure(platform, StringUtils.getString(R.string.share_result_failure));
        }
    }
}
