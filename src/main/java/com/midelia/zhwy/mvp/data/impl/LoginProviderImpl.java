/*
 * Each method wraps one REST call from SelrorelFactory, using the property, basic-common, common
 * or old-people API, and passes it through onMain. getMobileInfo is the one synchronous method and
 * reads the device directly. RegisterProviderImpl and ForgetPwdProvider each hold an instance of
 * this class and reuse its SMS, verify-code, sign-in and device-info calls, so changes here reach
 * those screens too.
 */
package com.midelia.zhwy.mvp.data.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.ILoginProvider;
import com.midelia.zhwy.mvp.data.ro.GetBuletoothPwdRo;
import com.midelia.zhwy.mvp.data.ro.GetLoginUserInfoRo;
import com.midelia.zhwy.mvp.data.ro.GetUserHousesRo;
import com.midelia.zhwy.mvp.data.ro.GetVerityCodeRo;
import com.midelia.zhwy.mvp.data.ro.LoginRo;
import com.midelia.zhwy.mvp.data.ro.MobileInfoBean;
import com.midelia.zhwy.mvp.data.ro.SendMsgRo;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.property.DevicePasswordVo;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Sign-in and the signed-in user's data. Every result is delivered on the main thread, because
 * the callers touch their views from it.
 */
public class LoginProviderImpl implements ILoginProvider {

    /**
     * Every call uses this helper, so main-thread delivery is set in one place. No subscribeOn is
     * added, so where the request runs depends on the API's observable.
     */
    private static <T> Observable<T> onMain(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<LoginUserVo>> getLoginUser(GetLoginUserInfoRo ro) {
        // The property API takes a fifth argument, which is always sent as "" here; the old-people
        // call below takes only the first four.
        return onMain(SelrorelFactory.getPropertySingleton().getLoginUser(ro.getId(), ro.getType(), ro.getHouseId(), ro.getOemCode(), ""));
    }

    @Override
    public Observable<DataValue<LoginUserVo>> getLoginOleUser(GetLoginUserInfoRo ro) {
        // Uses the same request object and result type as getLoginUser, but is sent through
        // getRetrofit's old-people API.
        return onMain(SelrorelFactory.getRetrofit().getOldPeopleApi().getLoginUser(ro.getId(), ro.getType(), ro.getHouseId(), ro.getOemCode()));
    }

    @Override
    public Observable<ReturnValue> sendMsg(SendMsgRo ro) {
        // The request object is spread into mobile, template, params and OEM code.
        // RegisterProviderImpl and ForgetPwdProvider send their SMS through here.
        return onMain(SelrorelFactory.getBasicCommonApiSingleton().send(ro.getMobile(), ro.getTemplate(), ro.getParams(), ro.getOemCode()));
    }

    @Override
    public Observable<DataValue<CustLoginVo>> login(LoginRo loginRo) {
        return onMain(SelrorelFactory.getBasicCommonApiSingleton().login(loginRo));
    }

    @Override
    public Observable<DataListValue<UserHouseVo>> getUserHouses(GetUserHousesRo ro) {
        // Only the request's global id is sent.
        return onMain(SelrorelFactory.getPropertySingleton().getUserHouses(ro.getGlobalId()));
    }

    @Override
    public Observable<DataListValue<UserHouseVo>> getOldUserHouses(GetUserHousesRo ro) {
        return onMain(SelrorelFactory.getRetrofit().getOldPeopleApi().getUserHouses(ro.getGlobalId()));
    }

    @Override
    public Observable<DataListValue<DevicePasswordVo>> getBuletoothPwd(GetBuletoothPwdRo ro) {
        // Only the request's customer global id is sent, and a list of DevicePasswordVo comes
        // back.
        return onMain(SelrorelFactory.getPropertySingleton().getBuletoothPwd(ro.getCustGlobalId()));
    }

    /** The Android id stands for the phone, the model name for its model. */
    @SuppressLint("HardwareIds")
    @Override
    public MobileInfoBean getMobileInfo(Context context) {
        // Runs synchronously on the calling thread and makes no network call.
        MobileInfoBean bean = new MobileInfoBean();
        bean.setMobileId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        bean.setMobileModel(Build.MODEL);
        return bean;
    }

    @Override
    public Observable<DataValue<String>> getVerifyCode(GetVerityCodeRo ro) {
        // Goes to the common API, not basic-common. Both the register and forgot-password
        // providers end up here.
        return onMain(SelrorelFactory.getCommonSingleton().getVerifyCode(ro.getMobile(), ro.getType()));
    }

    /** Every caller passes the house's project id, house number, householder id and household type. */
    @Override
    public Observable<DataValue<String>> getGuardPassword(String projectId, String houseNum, String householderId, String householdType) {
        return onMain(SelrorelFactory.getPropertySingleton().getGuardPassword(projectId, houseNum, householderId, householdType));
    }
}
