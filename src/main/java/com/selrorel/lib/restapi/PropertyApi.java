/*
 * A Retrofit interface for the property service. GET calls send their arguments as query
 * parameters and form POST calls send them as form fields, while getProject and createUserFeedback
 * send one request object as the body. Every call returns an Observable that sends its request
 * when subscribed. Null Query and Field arguments are dropped from the request, while Retrofit
 * refuses a null Body argument.
 */
package com.selrorel.lib.restapi;

import com.midelia.zhwy.mvp.data.ro.CreateUserFeedbackRo;
import com.midelia.zhwy.mvp.data.ro.GetProjectRo;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.property.DevicePasswordVo;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.ProjectVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;

import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.basiccommon.ChargeVo;
import com.selrorel.lib.restapi.vo.property.CheckinQueueVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The property service: a user's houses, the user in a house, door passwords.
 */
public interface PropertyApi {

    /**
     * All seven values go as form fields; a null password or verifyCode is left out of the form
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("property/login")
    Observable<DataValue<CustLoginVo>> login(@Field("mobile") String mobile, @Field("password") String password,
                                             @Field("verifyCode") String verifyCode, @Field("mobileId") String mobileId,
                                             @Field("mobileModel") String mobileModel, @Field("appVersion") String appVersion,
                                             @Field("clientId") String clientId);

    @GET("property/houses")
    Observable<DataListValue<UserHouseVo>> getUserHouses(@Query("globalId") String globalId);

    /**
     * Unlike OldpeopleApi.getLoginUser, this call also takes openId; null leaves it out of the
     * query.
     */
    @GET("property/loginUser")
    Observable<DataValue<LoginUserVo>> getLoginUser(@Query("id") String id, @Query("type") String type,
                                                    @Query("houseId") String houseId, @Query("oemCode") String oemCode,
                                                    @Query("openId") String openId);

    @GET("property/guardPassword")
    Observable<DataValue<String>> getGuardPassword(@Query("projectId") String projectId, @Query("houseNum") String houseNum,
                                                   @Query("householderId") String householderId, @Query("householdType") String householdType);

    @GET("property/bluetoothPasswords")
    Observable<DataListValue<DevicePasswordVo>> getBuletoothPwd(@Query("custGlobalId") String custGlobalId);

    @GET("property/checkinQueue")
    Observable<DataValue<CheckinQueueVo>> getCheckinQueue(@Query("projectId") String projectId, @Query("houseId") String houseId,
                                                         @Query("userId") String userId);

    @FormUrlEncoded
    @POST("property/door/connect")
    Observable<ReturnValue> connect(@Field("devId") String devId);

    /**
     * householderId and householdType also appear in getGuardPassword's query; here they are sent
     * as form fields along with devId and openType.
     */
    @FormUrlEncoded
    @POST("property/door/open")
    Observable<ReturnValue> openDoor(@Field("devId") String devId, @Field("householderId") String householderId,
                                     @Field("householdType") String householdType, @Field("openType") String openType);

    @GET("property/familyDevices")
    Observable<DataListValue<FamilyDeviceVo>> listFamilyDevices(@Query("projectId") String projectId, @Query("houseNum") String houseNum,
                                                               @Query("globalId") String globalId);

    /**
     * amount goes through toString, so 99.9 is sent as 99.9 and 100 as 100.0; yearofmonth is sent
     * exactly as given.
     */
    @FormUrlEncoded
    @POST("property/paymentCredentials")
    Observable<DataValue<ChargeVo>> obtainPaymentCredentials(@Field("channel") String channel, @Field("orderNo") String orderNo,
                                                             @Field("amount") Double amount, @Field("subject") String subject,
                                                             @Field("body") String body, @Field("clientIp") String clientIp,
                                                             @Field("extra") String extra, @Field("projectId") String projectId,
                                                             @Field("houseNum") String houseNum, @Field("yearofmonth") String yearofmonth,
                                                             @Field("custGlobalId") String custGlobalId, @Field("remark") String remark);

    /**
     * The request object is serialized by the configured converter and must not be null.
     */
    @POST("property/project")
    Observable<DataValue<ProjectVo>> getProject(@Body GetProjectRo getProjectRo);

    @POST("property/feedback")
    Observable<ReturnValue> createUserFeedback(@Body CreateUserFeedbackRo createUserFeedbackRo);
}
