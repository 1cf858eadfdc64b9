package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.ReturnValue;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit interface of the service of that name; its calls are added with their callers.
 */
public interface TvboxApi {

    @FormUrlEncoded
    @POST("tvbox/scene/trigger")
    Observable<ReturnValue> triggerScene(@Field("sceneId") Long sceneId, @Field("custGlobalId") String custGlobalId);
}
