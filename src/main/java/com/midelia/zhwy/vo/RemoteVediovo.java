/*
 * Read-only fields: name, mobile, sender id, and the sending and receiving family ids. Being
 * Serializable, it can travel in an Intent or Bundle extra.
 */
package com.midelia.zhwy.vo;

import java.io.Serializable;

/**
 * Remote video call target from the H5 page.
 */
public class RemoteVediovo implements Serializable {
    /**
     * A fixed id keeps stored forms readable as long as the fields do not change.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String mobile;
    private String senderId;
    private String sendFamilyId;
    private String recipientsFamilyId;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSendFamilyId() {
        return sendFamilyId;
    }

    public String getRecipientsFamilyId() {
        return recipientsFamilyId;
    }
}
