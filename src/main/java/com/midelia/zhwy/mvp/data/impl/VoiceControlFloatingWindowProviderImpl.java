/*
 * Loads one family from the tvbox API for the stored house, on an io thread, with delivery on the
 * main thread.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.IVoiceControlFloatingWindowProvider;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.FamilyVo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoiceControlFloatingWindowProviderImpl extends BaseProviderImpl implements IVoiceControlFloatingWindowProvider {

    @Override
    public Observable<DataValue<FamilyVo>> loadFamily(String custGlobalId, String houseNum) {
        // The request carries the given house number first, then the stored house's project id,
        // which is "" without a house.
        return SelrorelFactory.getsTvboxApiSingleton().loadFamily(houseNum, getProjectId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
