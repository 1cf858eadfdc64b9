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
     * Takes only a page size; no user or house id is passed, unlike saveMorningCall's houseNum.
     */
    Observable<DataListValue<MorningCallVo>> getMorningCallList(int pageSize);

    Observable<ReturnValue> saveMorningCall( MorningCallVo morningCallVo, String houseNum,String mac);

    Observable<ReturnValue> deleteMorningCall(String morningCallId);

}
