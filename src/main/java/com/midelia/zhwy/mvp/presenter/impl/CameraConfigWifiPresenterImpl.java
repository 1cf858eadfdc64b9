/*
 * Pairs the camera Wi-Fi screen with its data provider, both passed in and fixed for the
 * presenter's life.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.midelia.zhwy.mvp.contract.ICameraConfigWifiContract;
import com.midelia.zhwy.mvp.data.ICameraConfigWifiProvider;
import com.midelia.zhwy.mvp.presenter.ICameraConfigWifiPresenter;

/**
 * Presenter of the camera Wi-Fi set-up; it adds nothing to the base.
 */
public class CameraConfigWifiPresenterImpl extends BasePresenterImpl implements ICameraConfigWifiPresenter {

    private final ICameraConfigWifiProvider mProvider;
    private final ICameraConfigWifiContract mView;

    /**
     * Both arguments are stored as given, without null checks.
     */
    public CameraConfigWifiPresenterImpl(ICameraConfigWifiProvider provider, ICameraConfigWifiContract view) {
        mProvider = provider;
        mView = view;
    }
}
