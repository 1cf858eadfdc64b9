/*
 * Describes a call between two families. The sending side is given by custGlobalId, mobile and
 * sendFamilyId, and the receiving side by recipientsFamilyId and recipientsMobile, plus
 * receiptGlobalId. All six are write-only strings set one by one, and any left unset stays null.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Remote video call request.
 */
public class SendRemoteVideoRo {
    private String custGlobalId;
    private String mobile;
    private String sendFamilyId;
    private String recipientsFamilyId;
    private String recipientsMobile;
    private String receiptGlobalId;

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSendFamilyId(String sendFamilyId) {
        this.sendFamilyId = sendFamilyId;
    }

    public void setRecipientsFamilyId(String recipientsFamilyId) {
        this.recipientsFamilyId = recipientsFamilyId;
    }

    public void setRecipientsMobile(String recipientsMobile) {
        this.recipientsMobile = recipientsMobile;
    }

    public void setReceiptGlobalId(String receiptGlobalId) {
        this.receiptGlobalId = receiptGlobalId;
    }
}
