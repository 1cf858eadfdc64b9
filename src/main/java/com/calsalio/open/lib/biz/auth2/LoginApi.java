/*
 * Retrofit service for form-encoded login POSTs whose whole relative path comes from the caller;
 * both methods emit an ApiResult wrapping AuthLoginModel through an RxJava Observable.
 */
package com.calsalio.open.lib.biz.auth2;

import com.calsalio.basic.model.ApiResult;
import com.calsalio.open.lib.model.AuthLoginModel;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface LoginApi {


    @FormUrlEncoded
    @POST("{path}")
    Observable<ApiResult<AuthLoginModel>> requestLogin(@Path(value = "path", encoded = true) String loginType, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("{path}")
    Observable<ApiResult<AuthLoginModel>> requestBindLogin(@Path(value = "path", encoded = true) String loginType, @FieldMap Map<String, String> params);
}
