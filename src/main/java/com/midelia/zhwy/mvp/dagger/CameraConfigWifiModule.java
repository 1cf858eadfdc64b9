/*
 * A Dagger module that keeps the view passed to getInstant. Under ActivityScope it provides that
 * view, a new CameraConfigWifiProviderImpl, and a CameraConfigWifiPresenterImpl combining the two.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.ICameraConfigWifiContract;
import com.midelia.zhwy.mvp.data.ICameraConfigWifiProvider;
import com.midelia.zhwy.mvp.data.impl.CameraConfigWifiProviderImpl;
import com.midelia.zhwy.mvp.presenter.ICameraConfigWifiPresenter;
import com.midelia.zhwy.mvp.presenter.impl.CameraConfigWifiPresenterImpl;

import dagger.Provides;

/**
 * 摄像头Dagger
 */
@dagger.Module
public class CameraConfigWifiModule {
    ICameraConfigWifiContract mView;

    /**
     * The constructor is private, so outside callers build the module only through getInstant,
     * with the view fixed here.
     */
    private CameraConfigWifiModule(ICameraConfigWifiContract view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    ICameraConfigWifiPresenter provideICameraConfigWifiPresenter() {
        // These arguments come from direct calls rather than Dagger lookups, so every call here
        // builds a separate CameraConfigWifiProviderImpl for the new presenter.
        return new CameraConfigWifiPresenterImpl(provideICameraConfigWifiProvider(), provideICameraConfigWifiView());
    }

    @ActivityScope
    @Provides
    ICameraConfigWifiContract provideICameraConfigWifiView() {
        return mView;
    }

    @ActivityScope
    @Provides
    ICameraConfigWifiProvider provideICameraConfigWifiProvider() {
        return new CameraConfigWifiProviderImpl();
    }

    public static CameraConfigWifiModule getInstant(ICameraConfigWifiContract view) {
        return new CameraConfigWifiModule(view);
    }
}
