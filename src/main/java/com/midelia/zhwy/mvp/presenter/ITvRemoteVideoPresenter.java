package com.midelia.zhwy.mvp.presenter;

public interface ITvRemoteVideoPresenter extends IBaseActivityPresenter {

    /**
     * Both methods take the call's videoRecordId and busiType; the response also takes agreeStatus.
     */
    void rptTvVideoResponse(String agreeStatus, String videoRecordId, String busiType);

    void updateEndTvVideo(String videoRecordId, String busiType);
}
