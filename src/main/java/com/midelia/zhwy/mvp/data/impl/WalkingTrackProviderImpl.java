/*
 * Fetches a list of positions for an id and a time range from the basic-common API and delivers it
 * on the main thread. The id and times come from the caller and are passed on unchanged.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.IWalkingTrackProvider;
import com.selrorel.lib.restapi.vo.basiccommon.PositionVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class WalkingTrackProviderImpl extends BaseProviderImpl implements IWalkingTrackProvider {

    @Override
    public Observable<DataListValue<PositionVo>> stickGetTrail(String id, String beginTime, String endTime) {
        return SelrorelFactory.getBasicCommonApiSingleton().stickGetTrail(id, beginTime, endTime)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
