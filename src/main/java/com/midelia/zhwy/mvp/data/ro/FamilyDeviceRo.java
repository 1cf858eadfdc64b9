package com.midelia.zhwy.mvp.data.ro;

/**
 * Device list request of a family room.
 */
public class FamilyDeviceRo {
}
