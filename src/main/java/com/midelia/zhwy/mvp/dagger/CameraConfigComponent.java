/*
 * A Dagger component under ActivityScope whose inject fills a CameraConfigWifiActivity using
 * CameraConfigWifiModule.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.CameraConfigWifiActivity;

import dagger.Component;

/**
 * 摄像头 配置
 */
@ActivityScope
@Component(modules = CameraConfigWifiModule.class)
public interface CameraConfigComponent {
    void inject(CameraConfigWifiActivity cameraConfigWifiActivity);
}
