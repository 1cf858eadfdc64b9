package com.midelia.zhwy.util;

import android.content.Context;

/**
 * WeChat sign-in. The WeChat client can't be had here, so it only tells the user so.
 */
public class WxLoginUtil {

    public static void wechatLogin(Context context) {
        Toasts.showShort("您还未安装微信客户端");
    }
}
