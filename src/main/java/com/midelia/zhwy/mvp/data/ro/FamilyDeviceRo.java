/*
 * Public fields with no accessors: callers assign familyId, userId and roomLabal directly.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Device list request of a family room.
 */
public class FamilyDeviceRo {
    public String familyId;
    public String userId;
    public String roomLabal;
}
