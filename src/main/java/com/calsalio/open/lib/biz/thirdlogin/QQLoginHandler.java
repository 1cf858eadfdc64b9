/*
 * Wraps a QQLogin for the third-party login flow: start launches QQ login with the stored
 * callback, and activity results must be forwarded through handleActivityResult.
 */
package com.calsalio.open.lib.biz.thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calsalio.thirdlogin.QQLogin;
import com.calsalio.thirdlogin.callback.IHetThirdLogin;

/**
 * QQ登录对外Handler
 */

public class QQLoginHandler implements ThirdLoginHandler {

    private QQLogin qqLogin;
    private Context context;
    private IHetThirdLogin login;
    public QQLoginHandler(Context context, IHetThirdLogin login){
        this.context=context;
        this.login=login;
        if(qqLogin==null){
            // The context is cast to Activity, so passing any other Context throws
            // ClassCastException.
            qqLogin=new QQLogin((Activity)context);
        }
    }


    protected void handleActivityResult(int requestCode, int resultCode, Intent data){
        if(qqLogin!=null)
            qqLogin.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void start() {
        qqLogin.startQQLogin(login,false);
    }
}
