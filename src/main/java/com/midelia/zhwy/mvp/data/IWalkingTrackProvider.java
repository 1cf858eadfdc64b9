/*
 * Fetches the PositionVo points recorded for an id between two times, returned asynchronously as
 * an rx Observable.
 */
package com.midelia.zhwy.mvp.data;

import com.selrorel.lib.restapi.vo.basiccommon.PositionVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;

import rx.Observable;

public interface IWalkingTrackProvider extends IBaseProvider {

    Observable<DataListValue<PositionVo>> stickGetTrail(String id, String beginTime, String endTime);
}
