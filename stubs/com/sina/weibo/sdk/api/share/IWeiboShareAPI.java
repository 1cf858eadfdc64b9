// Stand-in for the Weibo SDK's IWeiboShareAPI and the Weibo client behind it, written for this project: a plain stand-in in which the user shares what is sent and Weibo answers ok.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

public interface IWeiboShareAPI {

    /** Receives Weibo's answer to a share. */
    interface Response {
        void onResponse(BaseResponse response);
    }

    boolean share(Activity activity, String text, Response response);

    static IWeiboShareAPI create(Context context, String appKey) {
        return (activity, text, response) -> {
            response.onResponse(new BaseResponse());
            return true;
        };
    }
}
