/*
 * Read-only fields: family id, customer id and name of the person the voice message is for.
 */
package com.midelia.zhwy.vo;

/**
 * Voice message target from the H5 page.
 */
public class LeaveMessageVo {

    private String familyId;
    private String custGlobalId;
    private String name;

    public String getFamilyId() {
        return familyId;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public String getName() {
        return name;
    }
}
