/*
 * Contract for obtaining a ThirdLoginHandler for QQ, WeChat or Weibo, each bound to a context and
 * a login callback.
 */
package com.calsalio.open.lib.biz.thirdlogin;

import android.content.Context;

import com.calsalio.thirdlogin.callback.IHetThirdLogin;

/**
 * 第三方登录
 */

public interface ThirdLoginFactory {

    public ThirdLoginHandler getQQLogin(Context context, IHetThirdLogin listener);
        public ThirdLoginHandler getWXLogin(Context context, IHetThirdLogin listener);
        public ThirdLoginHandler getWeiboLogin(Context context, IHetThirdLogin listener);

}
