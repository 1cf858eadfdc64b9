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
        Map<String, String> f = new HashMap<>();
        f.put("realName", realName);
        f.put("memberId", memberId);
        f.put("wakeTimeList", wakeTimeList);
        f.put("weekDay", weekDay);
        f.put("terminalList", terminalList);
        f.put("familyId", familyId);
        f.put("musicName", musicName);
        f.put("musicUrl", musicUrl);
        f.put("sceneId", sceneId);
        f.put("sceneDesc", sceneDesc);
        f.put("sceneImg", sceneImg);
        f.put("custGlobalId", custGlobalId);
        f.put("trackRouteStart", trackRouteStart);
        f.put("trackRouteEnd", trackRouteEnd);
        f.put("healthTip", healthTip);
        f.put("remark", remark);
        f.put("extVideoId", extVideoId);
        f.put("videoSourceId", videoSourceId);
        f.put("status", status);
        f.put("userVideoId", userVideoId);
        f.values().remove(null);
        return SelrorelFactory.getBasicCommonApiSingleton().saveMorningCall(f).observeOn(AndroidSchedulers.mainThread());
    }
}
