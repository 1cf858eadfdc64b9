/*
 * Lists, saves and deletes morning calls through the basic-common API. The customer global id
 * comes from BaseProviderImpl, so callers never pass it. Results arrive on the main thread.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.IMorningCallIndexProvider;
import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 生活-叫早界面: the signed-in user's morning calls, a page at a time.
 */
public class MorningCallIndexProviderImpl extends BaseProviderImpl implements IMorningCallIndexProvider {

    /**
     * Every list request asks for 4 items. pageNo is passed through unchanged, so paging starts
     * wherever the caller starts it.
     */
    public static final int PAGE_SIZE = 4;

    @Override
    public Observable<DataListValue<MorningCallVo>> getMorningCallList(int pageNo) {
        // Without a stored customer login the global id is "", and the request is still sent.
        return SelrorelFactory.getBasicCommonApiSingleton().getMorningCallList(getCustGlobalId(), PAGE_SIZE, pageNo)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Saves the call's status into the family's morning call. */
    @Override
    public Observable<ReturnValue> saveMorningCall(MorningCallVo morningCallVo, String familyId, String status) {
        // The fields are sent as a string map. A null morningCallVo fails at the next line with a
        // NullPointerException before any request is made.
        Map<String, String> fields = new HashMap<>();
        fields.put("id", morningCallVo.getId());
        fields.put("custGlobalId", getCustGlobalId());
        fields.put("familyId", familyId);
        fields.put("status", status);
        return SelrorelFactory.getBasicCommonApiSingleton().saveMorningCall(fields).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReturnValue> deleteMorningCall(String morningCallId) {
        return SelrorelFactory.getBasicCommonApiSingleton().deleteMorningCall(morningCallId)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
