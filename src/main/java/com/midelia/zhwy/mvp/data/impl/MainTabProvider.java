/*
 * Forwards two request objects unchanged to the basic-common API and delivers each ReturnValue on
 * the main thread. The class keeps no state and adds no stored user ids.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.IMainTabProvider;
import com.midelia.zhwy.mvp.data.ro.SaveLocationRo;
import com.midelia.zhwy.mvp.data.ro.UpdateClientIdRo;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The main screen's calls: the push client id and the location; results on the main thread.
 */
public class MainTabProvider implements IMainTabProvider {

    @Override
    public Observable<ReturnValue> updateClientId(UpdateClientIdRo updateClientIdRo) {
        // Only observeOn is applied, so the subscriber's thread or the API decides where the
        // request runs.
        return SelrorelFactory.getBasicCommonApiSingleton().updateClientId(updateClientIdRo)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReturnValue> saveLocation(SaveLocationRo saveLocationRo) {
        return SelrorelFactory.getBasicCommonApiSingleton().saveLocation(saveLocationRo)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
