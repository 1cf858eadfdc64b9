/*
 * A Retrofit interface with two GET calls: families looked up by custGlobalId, and sysTerm, which
 * has no parameters.
 */
package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.gsbasic.GsFamilyIdVo;
import com.selrorel.lib.restapi.vo.gsbasic.TermVo;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The basic service's family side.
 */
public interface GsBasicApi {

    @GET("gsbasic/families")
    Observable<DataListValue<GsFamilyIdVo>> listFamilyByCustGlobalId(@Query("custGlobalId") String custGlobalId);

    /**
     * It takes no arguments, so every call requests the same path.
     */
    @GET("gsbasic/sysTerm")
    Observable<DataValue<TermVo>> sysTerm();
}
