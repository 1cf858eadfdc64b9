package com.midelia.zhwy.mvp.data.ro;

/**
 * Removal of a user device.
 */
public class RemoveUserDeviceRo {
}
