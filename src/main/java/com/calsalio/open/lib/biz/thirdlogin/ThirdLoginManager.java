/*
 * Creates and caches one login handler per platform and forwards activity results to them.
 * Constructing a manager may rewrite the shared third-party request paths, which is a process-wide
 * static change.
 */
package com.calsalio.open.lib.biz.thirdlogin;

import android.content.Context;
import android.content.Intent;

import com.calsalio.basic.AppNetDelegate;
import com.calsalio.basic.constact.AppGlobalHost;
import com.calsalio.thirdlogin.callback.IHetThirdLogin;
import com.calsalio.thirdlogin.constant.HetThirdLoginConstant;

/**
 * 包含所有登录
 *
 */
public class ThirdLoginManager implements ThirdLoginFactory {

    private QQLoginHandler qqLogin;
    private WXLoginHandler wxLogin;
    private WeiboLoginHandler weiboLogin;
    @Override
    public ThirdLoginHandler getQQLogin(Context context, IHetThirdLogin login) {
        return obtainQQLogin(context,login);
    }

    public ThirdLoginManager(){
        //更换post 地址
        String url = AppGlobalHost.getHost();
        // Example: a host containing "50" with IS_OPEN_PLATFORM true switches all four paths to
        // the open-platform ones, while the same host with the flag false leaves them unchanged.
        if ((url.contains("dp") || url.contains("50")) && AppNetDelegate.IS_OPEN_PLATFORM) {
            HetThirdLoginConstant.RequestURL.QUERY ="/v1/app/open/user/third/query";
            HetThirdLoginConstant.RequestURL.BIND ="/v1/app/open/user/third/bind";
            HetThirdLoginConstant.RequestURL.RELATE ="/v1/app/open/user/third/relate";
            HetThirdLoginConstant.RequestURL.UNBIND ="/v1/app/open/user/third/unbind";
        }
    }

    /**
     * 单例获取qq登录
     */
    public QQLoginHandler obtainQQLogin(Context context, IHetThirdLogin login){
        // Cached per manager, as are the other two handlers: the first call's context and callback
        // stick, and later calls return that handler even when given different arguments.
        if(qqLogin==null)
            qqLogin=new QQLoginHandler(context,login);
        return qqLogin;
    }

    @Override
    public ThirdLoginHandler getWXLogin(Context context, IHetThirdLogin login) {
        if(wxLogin==null){
            wxLogin=new WXLoginHandler(context,login);
        }
        return wxLogin;
    }

    @Override
    public ThirdLoginHandler getWeiboLogin(Context context, IHetThirdLogin login) {
        if(weiboLogin==null){
            weiboLogin=new WeiboLoginHandler(context, login);
        }
        return weiboLogin;
    }

    /**
     * 需要在主Activity回调方法直接调用
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only the QQ and Weibo handlers receive results, and only once they have been created
        // through this manager.
        if(null != qqLogin)
            qqLogin.handleActivityResult(requestCode, resultCode, data);
        if(null != weiboLogin)
            weiboLogin.handleActivityResult(requestCode, resultCode, data);
    }
}
