/*
 * Reports to the server, through the provider, how the user answered a TV remote video request and
 * when the video ended. rptTvVideoResponse sends the agree status, video record id, business type
 * and the provider's customer global id. updateEndTvVideo sends the record id and type. Neither
 * touches the view: success results are not used and errors are only printed. The lifecycle
 * methods pass straight to BasePresenterImpl.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.zhwy.mvp.contract.ITvRemoteVideoContact;
import com.midelia.zhwy.mvp.data.ITvRemoteVideoProvider;
import com.midelia.zhwy.mvp.data.ro.EndTvRemoteVideoRo;
import com.midelia.zhwy.mvp.data.ro.TvRemoteVideoResponseRo;
import com.midelia.zhwy.mvp.presenter.ITvRemoteVideoPresenter;

public class TvRemoteVideoPresenterImpl extends BasePresenterImpl implements ITvRemoteVideoPresenter {
    private ITvRemoteVideoProvider mProvider;
    private ITvRemoteVideoContact mContact;
    public TvRemoteVideoPresenterImpl(ITvRemoteVideoProvider provider, ITvRemoteVideoContact contact){
        this.mProvider = provider;
        this.mContact = contact;
    }
    @Override
    public void rptTvVideoResponse(String agreeStatus,String videoRecordId,String busiType) {
        TvRemoteVideoResponseRo ro = new TvRemoteVideoResponseRo();
        ro.setAgreeStatus(agreeStatus);
        ro.setVideoRecordId(videoRecordId);
        ro.setBusiType(busiType);
        // The customer id comes from the provider, not the caller, so callers pass only the
        // request fields.
        ro.setCustGlobalId(mProvider.getCustGlobalId());
        mProvider.rptTvVideoResponse(ro).subscribe((value) -> {
            if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {
            }
        }, (err) -> err.printStackTrace());
    }

    @Override
    public void updateEndTvVideo(String videoRecordId, String busiType) {
        EndTvRemoteVideoRo ro = new EndTvRemoteVideoRo();
        ro.setVideoRecordId(videoRecordId);
        ro.setBusiType(busiType);
        mProvider.updateEndTvVideo(ro).subscribe((value) -> {
            if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {
            }
        }, (err) -> err.printStackTrace());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
