/*
 * A Retrofit interface: each method describes one request on a path relative to the Retrofit
 * instance's base URL, and the request is sent when the returned Observable is subscribed. Methods
 * marked FormUrlEncoded send their Field arguments as a form, leaving out any null argument. The
 * others send a Body object through the configured converter, or Query values in the URL, which
 * also drop nulls. saveMorningCall both adds and updates; its FieldMap must hold no null key or
 * value, since Retrofit rejects them.
 */
package com.selrorel.lib.restapi;

import com.midelia.zhwy.mvp.data.ro.ForgetPwdRo;
import com.midelia.zhwy.mvp.data.ro.IsUserExitRo;
import com.midelia.zhwy.mvp.data.ro.LoginRo;
import com.midelia.zhwy.mvp.data.ro.ChangePwdRo;
import com.midelia.zhwy.mvp.data.ro.ModifyMobileRo;
import com.midelia.zhwy.mvp.data.ro.RegisterRo;
import com.midelia.zhwy.mvp.data.ro.SaveLocationRo;
import com.midelia.zhwy.mvp.data.ro.UpdateClientIdRo;
import com.selrorel.lib.restapi.vo.basiccommon.AppMsgSettingVo;
import com.selrorel.lib.restapi.vo.basiccommon.AppReleaseVo;
import com.selrorel.lib.restapi.vo.basiccommon.CustCertificateVo;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.basiccommon.CustomerVo;
import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.selrorel.lib.restapi.vo.basiccommon.PositionVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import com.selrorel.lib.restapi.vo.basiccommon.ChargeVo;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The basic service: accounts, messages, releases and the push client id.
 */
public interface BasicCommonApi {

    /**
     * The LoginRo must not be null, because Retrofit refuses a null Body argument.
     */
    @POST("basic/login")
    Observable<DataValue<CustLoginVo>> login(@Body LoginRo loginRo);

    /**
     * code and type both go in the form; a null type is left out rather than sent empty.
     */
    @FormUrlEncoded
    @POST("basic/thirdPartyLogin")
    Observable<DataValue<CustLoginVo>> thirdPartyLogin(@Field("code") String code, @Field("type") String type);

    /**
     * params is sent as one string; any structure inside it is built by the caller.
     */
    @FormUrlEncoded
    @POST("basic/sms/send")
    Observable<ReturnValue> send(@Field("mobile") String mobile, @Field("template") String template,
                                 @Field("params") String params, @Field("oemCode") String oemCode);

    /**
     * A null type leaves the query parameter out of the URL.
     */
    @GET("basic/appRelease")
    Observable<DataValue<AppReleaseVo>> getAppRelease(@Query("type") String type);

    @POST("basic/clientId")
    Observable<ReturnValue> updateClientId(@Body UpdateClientIdRo updateClientIdRo);

    @POST("basic/location")
    Observable<ReturnValue> saveLocation(@Body SaveLocationRo saveLocationRo);

    @POST("basic/register")
    Observable<DataValue<CustomerVo>> register(@Body RegisterRo registerRo);

    @POST("basic/userExist")
    Observable<DataValue<Boolean>> isUserExist(@Body IsUserExitRo isUserExitRo);

    @POST("basic/forgetPwd")
    Observable<ReturnValue> forgetPwd(@Body ForgetPwdRo forgetPwdRo);

    /**
     * amount is sent through toString, so 12.5 becomes 12.5 and 100 becomes 100.0; a null amount
     * leaves the field out.
     */
    @FormUrlEncoded
    @POST("basic/paymentCredentials")
    Observable<DataValue<ChargeVo>> obtainPaymentCredentials(@Field("channel") String channel, @Field("orderNo") String orderNo,
                                                             @Field("amount") Double amount, @Field("subject") String subject,
                                                             @Field("body") String body, @Field("clientIp") String clientIp,
                                                             @Field("extra") String extra, @Field("oemCode") String oemCode,
                                                             @Field("orderId") String orderId, @Field("payTime") String payTime,
                                                             @Field("remark") String remark);

    @GET("basic/morningCall")
    Observable<DataValue<MorningCallVo>> getMorningCallById(@Query("id") String id);

    @FormUrlEncoded
    @POST("basic/custCertificate/create")
    Observable<ReturnValue> createCustCertificate(@Field("custGlobalId") String custGlobalId, @Field("certificateName") String certificateName,
                                                  @Field("certificateType") String certificateType, @Field("certificateNo") String certificateNo);

    @FormUrlEncoded
    @POST("basic/custCertificate/find")
    Observable<DataValue<CustCertificateVo>> findCustCertificate(@Field("certificateNo") String certificateNo, @Field("certificateType") String certificateType);

    @FormUrlEncoded
    @POST("basic/randomCode")
    Observable<DataValue<String>> getRandomCode(@Field("projectId") String projectId, @Field("userId") String userId, @Field("type") String type);

    /**
     * Two overloads reach the same path: this one sends mobile and both passwords as a form, and
     * the next sends a ChangePwdRo as the request body.
     */
    @FormUrlEncoded
    @POST("basic/changePwd")
    Observable<ReturnValue> changePwd(@Field("mobile") String mobile, @Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd);

    @POST("basic/changePwd")
    Observable<ReturnValue> changePwd(@Body ChangePwdRo changePwdRo);

    @POST("basic/modifyMobile")
    Observable<ReturnValue> modifyMobile(@Body ModifyMobileRo modifyMobileRo);

    @GET("basic/appMsgSetting")
    Observable<DataValue<AppMsgSettingVo>> getAppMsgSetting(@Query("mobile") String mobile, @Query("appType") String appType);

    /**
     * The five settings are sent as strings, and each one is left out when null.
     */
    @FormUrlEncoded
    @POST("basic/appMsgSetting/save")
    Observable<ReturnValue> saveAppMsgSetting(@Field("mobile") String mobile, @Field("sound") String sound, @Field("popFlag") String popFlag,
                                              @Field("floatFlag") String floatFlag, @Field("lockFlag") String lockFlag, @Field("appType") String appType);
    /**
     * pageSize and pageNo are primitives, so both are always in the query, even when 0.
     */
    @GET("basic/morningCalls")
    Observable<DataListValue<MorningCallVo>> getMorningCallList(@Query("custGlobalId") String custGlobalId,
                                                                @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    @FormUrlEncoded
    @POST("basic/morningCall/delete")
    Observable<ReturnValue> deleteMorningCall(@Field("id") String id);

    /** Adds a morning call, or changes the one named by the field "id". */
    @FormUrlEncoded
    @POST("basic/morningCall/save")
    Observable<ReturnValue> saveMorningCall(@FieldMap Map<String, String> fields);

    /**
     * beginTime and endTime are passed as strings, unchanged; their format must match what the
     * service expects.
     */
    @GET("basic/trail")
    Observable<DataListValue<PositionVo>> stickGetTrail(@Query("id") String id, @Query("beginTime") String beginTime,
                                                        @Query("endTime") String endTime);

    /**
     * msgLength is a primitive and always sent; messageFile is sent as text, not as file content.
     */
    @FormUrlEncoded
    @POST("basic/voiceMessage")
    Observable<DataValue<String>> rptVoiceMessage(@Field("busiType") String busiType, @Field("senderId") String senderId,
                                                  @Field("receiveId") String receiveId, @Field("messageFile") String messageFile,
                                                  @Field("content") String content, @Field("recFamilyId") String recFamilyId,
                                                  @Field("msgLength") int msgLength);
}
