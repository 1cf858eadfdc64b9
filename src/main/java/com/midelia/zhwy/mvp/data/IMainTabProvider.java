/*
 * Declares main-tab calls that update a client id and save a location. Each sends a request object
 * and emits a ReturnValue.
 */
package com.midelia.zhwy.mvp.data;

import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.zhwy.mvp.data.ro.SaveLocationRo;
import com.midelia.zhwy.mvp.data.ro.UpdateClientIdRo;

import rx.Observable;

public interface IMainTabProvider {

    Observable<ReturnValue> updateClientId(UpdateClientIdRo updateClientIdRo);

    Observable<ReturnValue> saveLocation(SaveLocationRo saveLocationRo);
}
