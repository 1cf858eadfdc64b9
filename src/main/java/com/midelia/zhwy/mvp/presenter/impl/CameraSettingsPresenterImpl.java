/*
 * Each action builds a request from its arguments plus the signed-in user's global id, shows the
 * loading indicator and calls the provider. Both the answer path and the error path cancel the
 * loading before anything else, so the indicator does not stay up after a reply.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.midelia.zhwy.mvp.contract.ICameraSettingsContract;
import com.midelia.zhwy.mvp.data.ICameraSettingsProvider;
import com.midelia.zhwy.mvp.data.ro.RemoveUserDeviceRo;
import com.midelia.zhwy.mvp.data.ro.UpdateDeviceNameRo;
import com.midelia.zhwy.mvp.presenter.ICameraSettingsPresenter;
import com.midelia.zhwy.util.PreferencesProvider;

/**
 * Renames or removes the signed-in user's camera on the server, then tells the view; a refusal
 * shows the server's reason.
 */
public class CameraSettingsPresenterImpl extends BasePresenterImpl implements ICameraSettingsPresenter {

    private final ICameraSettingsProvider mProvider;
    private final ICameraSettingsContract mView;

    public CameraSettingsPresenterImpl(ICameraSettingsProvider provider, ICameraSettingsContract view) {
        mProvider = provider;
        mView = view;
    }

    /**
     * Read from stored user info for each request, so a change of user is picked up without
     * rebuilding the presenter.
     */
    private static String custGlobalId() {
        return PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();
    }

    @Override
    public void changeDevName(String devId, String newVideoName) {
        UpdateDeviceNameRo ro = new UpdateDeviceNameRo();
        ro.setDeviceGlobalId(devId);
        ro.setDeviceName(newVideoName);
        ro.setCustGlobalId(custGlobalId());
        mView.showLoading();
        mProvider.updateDeviceName(ro).subscribe(value -> {
            mView.cancelLoading();
            if (value.isSuccess()) {
                // The view gets the name that was sent, not one read back from the server.
                mView.changeDevName(newVideoName);
            } else {
                mView.showToast(value.getDesc());
            }
        }, err -> {
            mView.cancelLoading();
            mView.showToast("网络异常，请稍后重试");
        });
    }

    @Override
    public void deleDev(String devId, String deviceId) {
        RemoveUserDeviceRo ro = new RemoveUserDeviceRo();
        ro.setDeviceGlobalId(devId);
        // The device's serial goes into sn, while devId fills the global id as in the rename
        // request.
        ro.setSn(deviceId);
        ro.setCustGlobalId(custGlobalId());
        mView.showLoading();
        mProvider.removeUserDevice(ro).subscribe(value -> {
            mView.cancelLoading();
            if (value.isSuccess()) {
                mView.deletdev();
            } else {
                mView.showToast(value.getDesc());
            }
        }, err -> {
            mView.cancelLoading();
            mView.showToast("网络异常，请稍后重试");
        });
    }
}
