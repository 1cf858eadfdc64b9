package com.midelia.zhwy.mvp.presenter;

public interface ITvRemoteVideoPresenter extends IBaseActivityPresenter {

    /**
     * Both methods take custGlobalId last; only the response also takes sendCustGlobalId.
     */
    void rptTvVideoResponse(String value, String sendCustGlobalId, String custGlobalId);

    void updateEndTvVideo(String videoRecordId, String custGlobalId);
}
