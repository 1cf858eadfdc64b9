/*
 * Forwards the password-change request unchanged to the basic-common API; the class holds no state
 * and adds no user ids.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.IChangePwdProvider;
import com.midelia.zhwy.mvp.data.ro.ChangePwdRo;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Password change, delivered on the main thread like LoginProviderImpl's.
 */
public class ChangePwdImpl implements IChangePwdProvider {

    @Override
    public Observable<ReturnValue> changePwd(ChangePwdRo changePwdRo) {
        // There is no subscribeOn here, so the request runs on whatever thread the API's
        // observable and the subscriber use.
        return SelrorelFactory.getBasicCommonApiSingleton().changePwd(changePwdRo).observeOn(AndroidSchedulers.mainThread());
    }
}
