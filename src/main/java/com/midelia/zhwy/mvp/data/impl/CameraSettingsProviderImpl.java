/*
 * Both calls go to the tvbox API and pass the request object as given; each returns a ReturnValue
 * observable.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.ICameraSettingsProvider;
import com.midelia.zhwy.mvp.data.ro.RemoveUserDeviceRo;
import com.midelia.zhwy.mvp.data.ro.UpdateDeviceNameRo;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Renames and removes a camera on the tvbox service, answering on the main thread.
 */
public class CameraSettingsProviderImpl implements ICameraSettingsProvider {

    @Override
    public Observable<ReturnValue> updateDeviceName(UpdateDeviceNameRo updateDeviceNameRo) {
        // subscribeOn(io) moves the request off the subscribing thread, so a caller that
        // subscribes from the main thread does not block it. observeOn then brings the result back
        // to the main thread for view updates.
        return SelrorelFactory.getsTvboxApiSingleton().updateDeviceName(updateDeviceNameRo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReturnValue> removeUserDevice(RemoveUserDeviceRo removeUserDeviceRo) {
        // Uses the same threading as the rename.
        return SelrorelFactory.getsTvboxApiSingleton().removeUserDevice(removeUserDeviceRo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
