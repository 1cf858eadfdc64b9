/*
 * Camera Wi-Fi configuration screen. Its presenter is injected inside providePresenter, which
 * BaseActivity.onCreate calls; onCreate then sets the layout and the title.
 */
package com.midelia.zhwy.mvp;

import android.os.Bundle;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.ICameraConfigWifiContract;
import com.midelia.zhwy.mvp.dagger.CameraConfigWifiModule;
import com.midelia.zhwy.mvp.dagger.DaggerCameraConfigComponent;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.ICameraConfigWifiPresenter;

import javax.inject.Inject;

/**
 * Camera Wi-Fi set-up screen, joined to its presenter through DaggerCameraConfigComponent.
 */
public class CameraConfigWifiActivity extends BaseActivity implements ICameraConfigWifiContract {

    @Inject
    ICameraConfigWifiPresenter mPresenter;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        // Injection happens here, not in a constructor, so mPresenter is filled at the moment
        // BaseActivity reads it. The module is given this activity.
        DaggerCameraConfigComponent.builder().cameraConfigWifiModule(CameraConfigWifiModule.getInstant(this)).build().inject(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_config_wifi);
        setTitle("摄像头配置");
    }
}
