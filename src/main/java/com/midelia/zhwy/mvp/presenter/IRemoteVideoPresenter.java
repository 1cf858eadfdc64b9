/*
 * Carries a remote video call's state. It does so mostly through getter/setter pairs for the video
 * record id, the receipt global id, the sender's customer and family ids, and the recipient's
 * mobile and family id. It also declares actions to start and end the call, respond to it, and
 * send a text message.
 */
package com.midelia.zhwy.mvp.presenter;

public interface IRemoteVideoPresenter extends IBaseActivityPresenter{

    void rptRemoteVideoResponse(String responseId);// 响应/拒绝 视频对讲

    int sendRemoteVideoMsg(String text);

    String getVideoRecordId();

    void setReceiptGlobalId(String receiptGlobalId);

    String getReceiptGlobalId();

    String getCustGlobalId();

    String getMobile();

    void sendRemoteVideo();

    void endRemoteVideo();

    String getRecipientsFamilyId();

    void setVideoRecordId(String videoRecordId);

    void setRecipientsMobile(String recipientsMobile);

    void setRecipientsFamilyId(String recipientsFamilyId);

    String getRecipientsMobile();

    void setSendCustGlobalId(String sendCustGlobalId);

    void setSendFamilyId(String sendFamilyId);

    String getSendCustGlobalId();

    String getSendFamilyId();
}
