package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.BoxControlDeviceVo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit interface of the service of that name; its calls are added with their callers.
 */
public interface TvboxApi {

    @FormUrlEncoded
    @POST("tvbox/sendCommandToBox")
    Observable<DataValue<BoxControlDeviceVo>> sendCommandToBox(@Field("projectId") String projectId, @Field("houseNum") String houseNum,
                                                               @Field("familyId") String familyId, @Field("deviceGlobalId") String deviceGlobalId,
                                                               @Field("sn") String sn, @Field("cmdJson") String cmdJson,
                                                               @Field("action") String action, @Field("userId") String userId,
                                                               @Field("custGlobalId") String custGlobalId);
}
