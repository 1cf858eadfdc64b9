/*
 * Implements the morning-call save by copying each of the twenty string arguments into a map,
 * under a key spelled like its parameter name. The map then goes to the shared basic-common API's
 * saveMorningCall. The returned Observable delivers on the Android main thread, so subscribers may
 * update views directly; which thread performs the request is not set here.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.IAddMorningCallProvider;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AddMorningCallProviderImpl extends BaseProviderImpl implements IAddMorningCallProvider {

    @Override
    public Observable<ReturnValue> saveMorningCall(String realName, String memberId, String wakeTimeList, String weekDay,
                                                   String terminalList, String familyId, String musicName, String musicUrl,
                                                   String sceneId, String sceneDesc, String sceneImg, String custGlobalId,
                                                   String trackRouteStart, String trackRouteEnd, String healthTip, String remark,
                                                   String extVideoId, String videoSourceId, String status, String userVideoId) {
        // Every key is distinct, so the twenty puts below yield twenty entries; a null argument is
        // stored as a null value under its key.
        Map<String, String> fields = new HashMap<>();
        fields.put("realName", realName);
        fields.put("memberId", memberId);
        fields.put("wakeTimeList", wakeTimeList);
        fields.put("weekDay", weekDay);
        fields.put("terminalList", terminalList);
        fields.put("familyId", familyId);
        fields.put("musicName", musicName);
        fields.put("musicUrl", musicUrl);
        fields.put("sceneId", sceneId);
        fields.put("sceneDesc", sceneDesc);
        fields.put("sceneImg", sceneImg);
        fields.put("custGlobalId", custGlobalId);
        fields.put("trackRouteStart", trackRouteStart);
        fields.put("trackRouteEnd", trackRouteEnd);
        fields.put("healthTip", healthTip);
        fields.put("remark", remark);
        fields.put("extVideoId", extVideoId);
        fields.put("videoSourceId", videoSourceId);
        fields.put("status", status);
        fields.put("userVideoId", userVideoId);
        fields.values().remove(null);
        // observeOn affects only where results and errors are delivered, not where the request
        // itself runs.
        return SelrorelFactory.getBasicCommonApiSingleton().saveMorningCall(fields).observeOn(AndroidSchedulers.mainThread());
    }
}
