/*
 * A Dagger module that holds the view given to getInstant. Under ActivityScope it supplies that
 * view, a new CameraSettingsProviderImpl, and a CameraSettingsPresenterImpl made from both.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.ICameraSettingsContract;
import com.midelia.zhwy.mvp.data.ICameraSettingsProvider;
import com.midelia.zhwy.mvp.data.impl.CameraSettingsProviderImpl;
import com.midelia.zhwy.mvp.presenter.ICameraSettingsPresenter;
import com.midelia.zhwy.mvp.presenter.impl.CameraSettingsPresenterImpl;

import dagger.Provides;

/**
 * 摄像头Dagger
 */
@dagger.Module
public class CameraSettinsModule {
    ICameraSettingsContract mView;

    /**
     * The constructor is private, so getInstant is the route in from other classes, and it binds
     * the module to one view.
     */
    private CameraSettinsModule(ICameraSettingsContract view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    ICameraSettingsPresenter provideICameraSettingsPresenter() {
        // The provider and view are fetched by direct method calls, so the presenter is paired
        // with a provider object created for it alone.
        return new CameraSettingsPresenterImpl(provideICameraSettingsProvider(), provideICameraSettingsView());
    }

    @ActivityScope
    @Provides
    ICameraSettingsContract provideICameraSettingsView() {
        return mView;
    }

    @ActivityScope
    @Provides
    ICameraSettingsProvider provideICameraSettingsProvider() {
        return new CameraSettingsProviderImpl();
    }

    public static CameraSettinsModule getInstant(ICameraSettingsContract view) {
        return new CameraSettinsModule(view);
    }
}
