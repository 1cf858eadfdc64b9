package com.midelia.zhwy.mvp.data.ro;

/**
 * Device rename request.
 */
public class UpdateDeviceNameRo {
}
