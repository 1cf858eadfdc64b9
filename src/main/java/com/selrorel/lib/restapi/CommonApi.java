/*
 * A Retrofit interface for shared services: a form request for a verification code and two raw
 * uploads. The upload methods send the given OkHttp RequestBody as it is, so the caller sets its
 * content type and bytes.
 */
package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.DataValue;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Common services: verification codes.
 */
public interface CommonApi {

    @FormUrlEncoded
    @POST("common/verifyCode")
    Observable<DataValue<String>> getVerifyCode(@Field("mobile") String mobile, @Field("type") String type);

    @POST("common/uploadFile")
    Observable<DataValue<String>> uploadFileToOss(@Body RequestBody file);


    @POST("common/voiceFile")
    Observable<DataValue<String>> uploadVoiceFileToOss(@Body RequestBody voiceFile);
}
