/*
 * Declares home-property calls that list a family's rooms, list its devices by room label and send
 * a command to a box, alongside the inherited identity getters. The room list is keyed by a bare
 * familyId string, while the other two calls take request objects.
 */
package com.midelia.zhwy.mvp.data;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.BoxControlDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyRoomList;
import com.midelia.zhwy.mvp.data.ro.FamilyDeviceRo;
import com.midelia.zhwy.mvp.data.ro.SendCommandToBoxRo;

import rx.Observable;

/**
 * description: 智慧之家-房产
 * <p>
 */
public interface IHomeRealEstateProvider extends IBaseProvider {

    Observable<DataListValue<FamilyRoomList>> findFamilyRoomList(String familyId);

    Observable<DataListValue<FamilyDeviceVo>> listDeviceByFamilyIdAndRoomLabal(FamilyDeviceRo familyDeviceRo);

    /**
     * Unlike the two list calls, emits a single BoxControlDeviceVo.
     */
    Observable<DataValue<BoxControlDeviceVo>> sendCommandToBox(SendCommandToBoxRo sendCommandToBoxRo);
}
