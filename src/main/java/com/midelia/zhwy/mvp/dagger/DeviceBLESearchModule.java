/*
 * Supplies the Bluetooth search screen's presenter, built around the view given to getInstant();
 * the private constructor leaves that static method as the only way to create the module.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.IDeviceBLESearchContract;
import com.midelia.zhwy.mvp.presenter.IDeviceBLESearchPresenter;
import com.midelia.zhwy.mvp.presenter.impl.DeviceBLESearchPresenterImpl;

import dagger.Module;
import dagger.Provides;

/**
 * 蓝牙配对搜索module
 */
@Module
public class DeviceBLESearchModule {

    IDeviceBLESearchContract mView;

    private DeviceBLESearchModule(IDeviceBLESearchContract view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    IDeviceBLESearchPresenter provideIDeviceBLESearchPresenter() {
        // Calls the view method directly, so the presenter always receives this module's mView.
        return new DeviceBLESearchPresenterImpl(provideIDeviceBLESearchView());
    }

    @ActivityScope
    @Provides
    IDeviceBLESearchContract provideIDeviceBLESearchView() {
        return mView;
    }

    public static DeviceBLESearchModule getInstant(IDeviceBLESearchContract view) {
        return new DeviceBLESearchModule(view);
    }
}
