// Stand-in for the Weibo SDK's AuthInfo: the app key, redirect URL and scope of a Weibo sign-in, written for this project.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    private final String appKey;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
