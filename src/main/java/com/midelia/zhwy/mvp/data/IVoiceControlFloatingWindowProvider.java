/*
 * Declares one call that loads a FamilyVo by customer id and house number, alongside the inherited
 * identity getters.
 */
package com.midelia.zhwy.mvp.data;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.FamilyVo;

import rx.Observable;

public interface IVoiceControlFloatingWindowProvider extends IBaseProvider {

    Observable<DataValue<FamilyVo>> loadFamily(String custGlobalId, String houseNum);
}
