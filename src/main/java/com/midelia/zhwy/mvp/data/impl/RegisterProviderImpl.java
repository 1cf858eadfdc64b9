/*
 * Checks a mobile, sends an SMS, requests a code, registers and signs in. Only isUserExist and
 * register call the basic-common API directly. Everything else is handed to a private
 * LoginProviderImpl, so sign-up behaves like sign-in, including device info. Results arrive on the
 * main thread either way.
 */
package com.midelia.zhwy.mvp.data.impl;

import android.content.Context;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.IRegisterProvider;
import com.midelia.zhwy.mvp.data.ro.GetVerityCodeRo;
import com.midelia.zhwy.mvp.data.ro.IsUserExitRo;
import com.midelia.zhwy.mvp.data.ro.LoginRo;
import com.midelia.zhwy.mvp.data.ro.MobileInfoBean;
import com.midelia.zhwy.mvp.data.ro.RegisterRo;
import com.midelia.zhwy.mvp.data.ro.SendMsgRo;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.basiccommon.CustomerVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Registration calls, delivered on the main thread like LoginProviderImpl's.
 */
public class RegisterProviderImpl implements IRegisterProvider {

    /**
     * Holds no state of its own and lends its SMS, device-info, sign-in and verify-code calls.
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
    public MobileInfoBean getMobileInfo(Context context) {
        // Synchronous: the device is read on the calling thread and no observable is involved.
        return login.getMobileInfo(context);
    }

    @Override
    public Observable<DataValue<CustomerVo>> register(RegisterRo registerRo) {
        return SelrorelFactory.getBasicCommonApiSingleton().register(registerRo).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<CustLoginVo>> login(LoginRo loginRo) {
        // The same call, and the same LoginRo type, as the sign-in screen uses.
        return login.login(loginRo);
    }

    @Override
    public Observable<DataValue<String>> getRegisterCode(GetVerityCodeRo getVerityCodeRo) {
        // getRegisterCode and ForgetPwdProvider's getForgetCode both end in the same getVerifyCode
        // call.
        return login.getVerifyCode(getVerityCodeRo);
    }
}
