/*
 * A Dagger component under ActivityScope whose inject fills a CameraSettingsActivity using
 * CameraSettinsModule.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.CameraSettingsActivity;

import dagger.Component;

/**
 * 摄像头 配置
 */
@ActivityScope
@Component(modules = CameraSettinsModule.class)
public interface CameraSettingsComponent {
    void inject(CameraSettingsActivity cameraSettingsActivity);
}
