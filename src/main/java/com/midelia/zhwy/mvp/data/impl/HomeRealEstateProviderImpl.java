/*
 * Reads a family's rooms and devices and sends device commands through the tvbox API. Every call
 * subscribes on an io thread and delivers on the main thread. The getters inherited from
 * BaseProviderImpl fill the stored house and user ids into sendCommandToBox.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.IHomeRealEstateProvider;
import com.midelia.zhwy.mvp.data.ro.FamilyDeviceRo;
import com.midelia.zhwy.mvp.data.ro.SendCommandToBoxRo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.BoxControlDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyRoomList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeRealEstateProviderImpl extends BaseProviderImpl implements IHomeRealEstateProvider {

    @Override
    public Observable<DataListValue<FamilyRoomList>> findFamilyRoomList(String familyId) {
        return SelrorelFactory.getsTvboxApiSingleton().findFamilyRoomList(familyId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataListValue<FamilyDeviceVo>> listDeviceByFamilyIdAndRoomLabal(FamilyDeviceRo ro) {
        // The request object is spread into three arguments, in this order: family id, user id,
        // then room label.
        return SelrorelFactory.getsTvboxApiSingleton().listDeviceByFamilyIdAndRoomLabal(ro.familyId, ro.userId, ro.roomLabal)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<BoxControlDeviceVo>> sendCommandToBox(SendCommandToBoxRo ro) {
        // The project id, house number, user id and customer global id come from stored user info,
        // as "" when missing, and a fixed action name is added. The caller supplies only the
        // family, device, message type and command JSON.
        return SelrorelFactory.getsTvboxApiSingleton().sendCommandToBox(getProjectId(), getHouseNum(), ro.familyId, ro.deviceCode,
                ro.msgType, ro.cmdJson, "HOME_CONTROLL_ACTION", getUserId(), getCustGlobalId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
