/*
 * A Retrofit interface with two form POST calls: payment credentials for a fee, and saveAccessLock
 * for a licence. Each argument is a form field, and null arguments are left out of the form.
 */
package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.basiccommon.ChargeVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit interface of the service of that name; its calls are added with their callers.
 */
public interface ParkinglotApi {

    /**
     * amount goes through toString, so 8 is sent as 8.0 and 12.5 as 12.5; a null amount is left
     * out.
     */
    @FormUrlEncoded
    @POST("parkinglot/paymentCredentials")
    Observable<DataValue<ChargeVo>> obtainPaymentCredentials(@Field("channel") String channel, @Field("orderNo") String orderNo,
                                                             @Field("amount") Double amount, @Field("subject") String subject,
                                                             @Field("body") String body, @Field("clientIp") String clientIp,
                                                             @Field("extra") String extra, @Field("feeType") String feeType,
                                                             @Field("custGlobalId") String custGlobalId, @Field("businessId") String businessId,
                                                             @Field("parkinglotCode") String parkinglotCode);

    /**
     * flag is passed as a string, unchanged; the service decides which values it accepts.
     */
    @FormUrlEncoded
    @POST("parkinglot/accessLock")
    Observable<ReturnValue> saveAccessLock(@Field("custGlobalId") String custGlobalId, @Field("license") String license,
                                           @Field("flag") String flag);
}
