package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.ReturnValue;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit interface of the service of that name; its calls are added with their callers.
 */
public interface ParkinglotApi {

    @FormUrlEncoded
    @POST("parkinglot/accessLock")
    Observable<ReturnValue> saveAccessLock(@Field("custGlobalId") String custGlobalId, @Field("license") String license,
                                           @Field("flag") String flag);
}
