/*
 * Holds the ids of one call between two families. The view sets the sender and recipient ids
 * before sendRemoteVideo runs. That call's reply stores videoRecordId, which
 * rptRemoteVideoResponse, sendRemoteVideoMsg and endRemoteVideo all read later. The ended flag,
 * set by endRemoteVideo, blocks any further message or end request. The caller's own global id and
 * mobile are not stored but read from the provider on each use.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.text.TextUtils;

import com.midelia.zhwy.mvp.contract.IVideoIntercomContract;
import com.midelia.zhwy.mvp.data.IRemoteVideoProvider;
import com.midelia.zhwy.mvp.data.impl.RemoteVideoProviderImpl;
import com.midelia.zhwy.mvp.data.ro.EndRemoteVideoRo;
import com.midelia.zhwy.mvp.data.ro.RemoteVideoResponseRo;
import com.midelia.zhwy.mvp.data.ro.SendMsgRo;
import com.midelia.zhwy.mvp.data.ro.SendRemoteVideoRo;
import com.midelia.zhwy.mvp.presenter.IRemoteVideoPresenter;

/**
 * One video call with another family: rings it, answers, sends chat texts and ends the call on
 * the server. A refused ring ends the screen with the server's reason.
 */
public class RemoteVideoPresenterImpl extends BasePresenterImpl implements IRemoteVideoPresenter {

    private final IVideoIntercomContract mView;
    /**
     * The presenter creates its own provider instead of receiving one, so every request of this
     * class goes through RemoteVideoProviderImpl.
     */
    private final IRemoteVideoProvider mProvider = new RemoteVideoProviderImpl();
    /**
     * All of these are null until set, and sendRemoteVideo sends whatever the setters stored, so
     * the setters must run before it; videoRecordId is filled either by the ring reply or by
     * setVideoRecordId.
     */
    private String videoRecordId, receiptGlobalId, recipientsFamilyId, recipientsMobile, sendCustGlobalId, sendFamilyId;
    /**
     * Set once in endRemoteVideo and never reset, so one presenter instance serves one call.
     */
    private boolean ended;

    public RemoteVideoPresenterImpl(IVideoIntercomContract view) {
        mView = view;
    }

    @Override
    public void sendRemoteVideo() {
        SendRemoteVideoRo ro = new SendRemoteVideoRo();
        ro.setCustGlobalId(getCustGlobalId());
        ro.setMobile(getMobile());
        ro.setSendFamilyId(sendFamilyId);
        ro.setRecipientsFamilyId(recipientsFamilyId);
        ro.setRecipientsMobile(recipientsMobile);
        ro.setReceiptGlobalId(receiptGlobalId);
        // Only a successful reply with data keeps the server's videoRecordId; any other reply,
        // including success with null data, shows the server's desc and closes the screen.
        mProvider.sendRemoteVideo(ro).subscribe(value -> {
            if (value.isSuccess() && value.getData() != null) {
                videoRecordId = value.getData().getVideoRecordId();
            } else {
                mView.showToast(value.getDesc());
                mView.finishActivity();
            }
        }, err -> {
            // A network error also closes the screen, because without a record id the call cannot
            // go on.
            mView.showToast("网络异常，请稍后重试");
            mView.finishActivity();
        });
    }

    @Override
    public void rptRemoteVideoResponse(String responseId) {
        RemoteVideoResponseRo ro = new RemoteVideoResponseRo();
        // If the ring reply has not arrived yet, the report goes out with a null record id.
        ro.setVideoRecordId(videoRecordId);
        ro.setResponseStatus(responseId);
        ro.setCustGlobalId(getCustGlobalId());
        // The outcome is not passed to the view; a failure only prints its stack trace.
        mProvider.rptRemoteVideoResponse(ro).subscribe(value -> {
        }, Throwable::printStackTrace);
    }

    /** 0 when the text goes out, -1 when it is empty or no call is open. */
    @Override
    public int sendRemoteVideoMsg(String text) {
        // For example, the text "hi" sent before the ring reply has stored an id returns -1 and
        // sends nothing; so does any text after endRemoteVideo.
        if (TextUtils.isEmpty(text) || videoRecordId == null || ended) {
            return -1;
        }
        SendMsgRo ro = new SendMsgRo();
        ro.setVideoRecordId(videoRecordId);
        ro.setMobile(getMobile());
        ro.setParams(text);
        mProvider.sendRemoteVideoMsg(ro).subscribe(value -> {
            if (!value.isSuccess()) {
                mView.showToast(value.getDesc());
            }
        }, err -> mView.showToast("发送失败"));
        // 0 means the request was sent, not that the server accepted it; a refusal or error shows
        // up later as a toast.
        return 0;
    }

    /** Ends the call on the server once; nothing to end before the server gave the call an id. */
    @Override
    public void endRemoteVideo() {
        // A second call, or a call before any id exists, does nothing; the flag is set before the
        // request, so a repeat call while it is pending also returns here.
        if (ended || videoRecordId == null) {
            return;
        }
        ended = true;
        EndRemoteVideoRo ro = new EndRemoteVideoRo();
        ro.setVideoRecordId(videoRecordId);
        ro.setCustGlobalId(getCustGlobalId());
        // The flag stays true even when this request fails, so the end is never sent twice.
        mProvider.updateEndRemoteVideo(ro).subscribe(value -> {
        }, Throwable::printStackTrace);
    }

    @Override
    public String getVideoRecordId() {
        return videoRecordId;
    }

    @Override
    public void setVideoRecordId(String videoRecordId) {
        this.videoRecordId = videoRecordId;
    }

    @Override
    public void setReceiptGlobalId(String receiptGlobalId) {
        this.receiptGlobalId = receiptGlobalId;
    }

    @Override
    public String getReceiptGlobalId() {
        return receiptGlobalId;
    }

    @Override
    public String getCustGlobalId() {
        // Read from the provider on every call rather than cached, so it follows whatever user
        // info the provider holds at that moment.
        return mProvider.getUseInfo(0);
    }

    @Override
    public String getMobile() {
        return mProvider.getUseInfo(1);
    }

    @Override
    public String getRecipientsFamilyId() {
        return recipientsFamilyId;
    }

    @Override
    public void setRecipientsMobile(String recipientsMobile) {
        this.recipientsMobile = recipientsMobile;
    }

    @Override
    public void setRecipientsFamilyId(String recipientsFamilyId) {
        this.recipientsFamilyId = recipientsFamilyId;
    }

    @Override
    public String getRecipientsMobile() {
        return recipientsMobile;
    }

    @Override
    public void setSendCustGlobalId(String sendCustGlobalId) {
        this.sendCustGlobalId = sendCustGlobalId;
    }

    @Override
    public void setSendFamilyId(String sendFamilyId) {
        this.sendFamilyId = sendFamilyId;
    }

    @Override
    public String getSendCustGlobalId() {
        return sendCustGlobalId;
    }

    @Override
    public String getSendFamilyId() {
        return sendFamilyId;
    }
}
