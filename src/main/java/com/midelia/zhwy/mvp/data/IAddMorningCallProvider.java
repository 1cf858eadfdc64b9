/*
 * Contract for saving a morning call: all twenty settings go in as strings, and the server's
 * ReturnValue comes back as an rx Observable.
 */
package com.midelia.zhwy.mvp.data;

import com.selrorel.lib.restapi.vo.core.ReturnValue;

import rx.Observable;

public interface IAddMorningCallProvider extends IBaseProvider {

    /**
     * Parameter order matters to callers since every argument is a String; swapping two compiles
     * without complaint.
     */
    Observable<ReturnValue> saveMorningCall(String realName, String memberId, String wakeTimeList, String weekDay,
                                            String terminalList, String familyId, String musicName, String musicUrl,
                                            String sceneId, String sceneDesc, String sceneImg, String custGlobalId,
                                            String trackRouteStart, String trackRouteEnd, String healthTip, String remark,
                                            String extVideoId, String videoSourceId, String status, String userVideoId);
}
