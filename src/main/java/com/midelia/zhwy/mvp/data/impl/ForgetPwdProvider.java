/*
 * Checks whether a user exists and resets the password through the basic-common API itself. The
 * SMS send and the code request are handed to a private LoginProviderImpl, so they run exactly as
 * they do for sign-in, including main-thread delivery.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.IForgetPwdProvider;
import com.midelia.zhwy.mvp.data.ro.ForgetPwdRo;
import com.midelia.zhwy.mvp.data.ro.GetVerityCodeRo;
import com.midelia.zhwy.mvp.data.ro.IsUserExitRo;
import com.midelia.zhwy.mvp.data.ro.SendMsgRo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Forgotten-password calls, delivered on the main thread like LoginProviderImpl's.
 */
public class ForgetPwdProvider implements IForgetPwdProvider {

    /**
     * This object holds no state of its own and only supplies LoginProviderImpl's SMS and
     * verify-code calls.
     */
    private final LoginProviderImpl login = new LoginProviderImpl();

    @Override
    public Observable<DataValue<Boolean>> isUserExist(IsUserExitRo isUserExitRo) {
        return SelrorelFactory.getBasicCommonApiSingleton().isUserExist(isUserExitRo).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReturnValue> sendMsg(SendMsgRo sendMsgRo) {
        return login.sendMsg(sendMsgRo);
    }

    @Override
    public Observable<ReturnValue> forgetPwd(ForgetPwdRo forgetPwdRo) {
        return SelrorelFactory.getBasicCommonApiSingleton().forgetPwd(forgetPwdRo).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<String>> getForgetCode(GetVerityCodeRo getVerityCodeRo) {
        // getForgetCode is LoginProviderImpl.getVerifyCode under another name; the request's
        // mobile and type are passed on as they are.
        return login.getVerifyCode(getVerityCodeRo);
    }
}
