package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.mvp.data.ICameraConfigWifiProvider;

/**
 * Data of the camera Wi-Fi set-up; it has no calls.
 */
public class CameraConfigWifiProviderImpl implements ICameraConfigWifiProvider {
}
