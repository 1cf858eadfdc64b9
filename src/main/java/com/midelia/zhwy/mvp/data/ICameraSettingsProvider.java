/*
 * Declares camera settings calls that rename a device or remove it from a user. Each takes a
 * request object and emits a ReturnValue.
 */
package com.midelia.zhwy.mvp.data;

import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.zhwy.mvp.data.ro.RemoveUserDeviceRo;
import com.midelia.zhwy.mvp.data.ro.UpdateDeviceNameRo;

import rx.Observable;

public interface ICameraSettingsProvider {

    Observable<ReturnValue> updateDeviceName(UpdateDeviceNameRo updateDeviceNameRo);

    Observable<ReturnValue> removeUserDevice(RemoveUserDeviceRo removeUserDeviceRo);
}
