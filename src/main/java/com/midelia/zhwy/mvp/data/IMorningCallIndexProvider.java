package com.midelia.zhwy.mvp.data;

import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import rx.Observable;

/**
 * 生活-叫早界面
 * <p>
 */
public interface IMorningCallIndexProvider extends IBaseProvider {

    /**
     * Takes only a page number; no user or family id is passed, unlike saveMorningCall's familyId.
     */
    Observable<DataListValue<MorningCallVo>> getMorningCallList(int pageNo);

    Observable<ReturnValue> saveMorningCall( MorningCallVo morningCallVo, String familyId,String status);

    Observable<ReturnValue> deleteMorningCall(String morningCallId);

}
