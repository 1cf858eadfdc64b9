/*
 * Passes the request object unchanged to the basic-common API's modifyMobile and hands back its
 * ReturnValue on the main thread; no stored user ids are added here.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.IChangePhoneProvider;
import com.midelia.zhwy.mvp.data.ro.ModifyMobileRo;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Change of the bound mobile, delivered on the main thread.
 */
public class ChangePhoneProviderImpl implements IChangePhoneProvider {

    @Override
    public Observable<ReturnValue> modifyMobile(ModifyMobileRo modifyMobileRo) {
        // Only the delivery thread is set; no subscribeOn is applied.
        return SelrorelFactory.getBasicCommonApiSingleton().modifyMobile(modifyMobileRo).observeOn(AndroidSchedulers.mainThread());
    }
}
