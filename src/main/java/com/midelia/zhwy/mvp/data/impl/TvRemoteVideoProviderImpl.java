/*
 * Reports TV call answers and ends to the tvbox API on an io thread, delivering results on the
 * main thread, and also exposes the stored user's ids. The id getters read storage on each call.
 * Unlike BaseProviderImpl, they return null, not "", for missing parts.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.ITvRemoteVideoProvider;
import com.midelia.zhwy.mvp.data.ro.EndTvRemoteVideoRo;
import com.midelia.zhwy.mvp.data.ro.TvRemoteVideoResponseRo;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.LoginUserExtVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoInfoVo;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoResponseVo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * TV call answers and ends on the tvbox service, with the signed-in user's ids.
 */
public class TvRemoteVideoProviderImpl implements ITvRemoteVideoProvider {

    private static LoginUserExtVo user() {
        return PreferencesProvider.getUserInfo();
    }

    @Override
    public String getUserId() {
        return user().getUserId();
    }

    @Override
    public String getCustGlobalId() {
        // user() is called twice, so the stored info is read once for the check and again for the
        // id.
        return user().getCustLoginVo() == null ? null : user().getCustLoginVo().getGlobalId();
    }

    @Override
    public String getProjectId() {
        // The project id comes from the user info itself, never from the house. BaseProviderImpl
        // does the opposite, and CLifeHomeProviderImpl tries the house first.
        return user().getProjectId();
    }

    @Override
    public String getHouseNum() {
        return user().getUserHouseVo() == null ? null : user().getUserHouseVo().getHouseNum();
    }

    @Override
    public Observable<DataValue<RemoteVideoInfoVo>> updateEndTvVideo(EndTvRemoteVideoRo endTvRemoteVideoRo) {
        return SelrorelFactory.getsTvboxApiSingleton().updateEndTvVideo(endTvRemoteVideoRo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<RemoteVideoResponseVo>> rptTvVideoResponse(TvRemoteVideoResponseRo tvRemoteVideoResponseRo) {
        return SelrorelFactory.getsTvboxApiSingleton().rptTvVideoResponse(tvRemoteVideoResponseRo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
