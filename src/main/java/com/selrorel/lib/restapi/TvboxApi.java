/*
 * Declares the home-box service calls for Retrofit, which builds the implementation. Each method
 * returns an RxJava 1 Observable that sends its HTTP request only when subscribed. Every reply is
 * a ReturnValue, or its DataValue or DataListValue subclass carrying one object or a list, and
 * isSuccess tells whether the call worked. Ids pass from call to call: loadFamily yields the
 * family id that the room, device, scene and command calls take, and findFamilyRoomList yields the
 * room label for listDeviceByFamilyIdAndRoomLabal.
 */
package com.selrorel.lib.restapi;

import com.midelia.zhwy.mvp.data.ro.EndRemoteVideoRo;
import com.midelia.zhwy.mvp.data.ro.EndTvRemoteVideoRo;
import com.midelia.zhwy.mvp.data.ro.RemoteVideoResponseRo;
import com.midelia.zhwy.mvp.data.ro.RemoveUserDeviceRo;
import com.midelia.zhwy.mvp.data.ro.SendMsgRo;
import com.midelia.zhwy.mvp.data.ro.SendRemoteVideoRo;
import com.midelia.zhwy.mvp.data.ro.TvRemoteVideoResponseRo;
import com.midelia.zhwy.mvp.data.ro.UpdateDeviceNameRo;
import com.midelia.zhwy.vo.EzOpenVideoBean;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoInfoVo;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoResponseVo;

import retrofit2.http.Body;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.tvbox.BoxControlDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyVo;
import com.selrorel.lib.restapi.vo.tvbox.SceneVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyRoomList;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The home-box service: families, their devices and scenes, and commands to the box.
 */
public interface TvboxApi {

    /**
     * Retrofit's converter writes the request object as the body; the reply's data holds the
     * videoRecordId of the call record.
     */
    @POST("tvbox/remoteVideo/send")
    Observable<DataValue<RemoteVideoInfoVo>> sendRemoteVideo(@Body SendRemoteVideoRo sendRemoteVideoRo);

    @POST("tvbox/remoteVideo/response")
    Observable<ReturnValue> rptRemoteVideoResponse(@Body RemoteVideoResponseRo remoteVideoResponseRo);

    @POST("tvbox/remoteVideo/end")
    Observable<DataValue<RemoteVideoInfoVo>> updateEndRemoteVideo(@Body EndRemoteVideoRo endRemoteVideoRo);

    @POST("tvbox/remoteVideo/msg")
    Observable<ReturnValue> sendRemoteVideoMsg(@Body SendMsgRo sendMsgRo);

    /**
     * RemoteVideoResponseVo declares no fields, so only this reply's code and desc carry
     * information.
     */
    @POST("tvbox/tvVideo/response")
    Observable<DataValue<RemoteVideoResponseVo>> rptTvVideoResponse(@Body TvRemoteVideoResponseRo tvRemoteVideoResponseRo);

    @POST("tvbox/tvVideo/end")
    Observable<DataValue<RemoteVideoInfoVo>> updateEndTvVideo(@Body EndTvRemoteVideoRo endTvRemoteVideoRo);

    /**
     * devGlobalId travels in the query string, and Retrofit leaves the parameter out when it is
     * null.
     */
    @GET("tvbox/yingShiParm")
    Observable<DataValue<EzOpenVideoBean>> getYingShiParm(@Query("devGlobalId") String devGlobalId);

    @POST("tvbox/device/name")
    Observable<ReturnValue> updateDeviceName(@Body UpdateDeviceNameRo updateDeviceNameRo);

    @POST("tvbox/device/remove")
    Observable<ReturnValue> removeUserDevice(@Body RemoveUserDeviceRo removeUserDeviceRo);
    @FormUrlEncoded
    @POST("tvbox/scene/trigger")
    Observable<ReturnValue> triggerScene(@Field("sceneId") Long sceneId, @Field("custGlobalId") String custGlobalId);
    /**
     * houseNum and projectId match the fields of UserHouseVo and GsFamilyIdVo; the returned
     * FamilyVo id is the familyId that the calls below take.
     */
    @GET("tvbox/family")
    Observable<DataValue<FamilyVo>> loadFamily(@Query("houseNum") String houseNum, @Query("projectId") String projectId);

    @GET("tvbox/newestControlMsg")
    Observable<DataValue<Map<String, String>>> getNewestControlMsg(@Query("deviceGlobalId") String deviceGlobalId,
                                                                  @Query("deviceType") String deviceType);

    @FormUrlEncoded
    @POST("tvbox/sendCommandToBox")
    Observable<DataValue<BoxControlDeviceVo>> sendCommandToBox(@Field("projectId") String projectId, @Field("houseNum") String houseNum,
                                                               @Field("familyId") String familyId, @Field("deviceCode") String deviceCode,
                                                               @Field("msgType") String msgType, @Field("cmdJson") String cmdJson,
                                                               @Field("action") String action, @Field("userId") String userId,
                                                               @Field("custGlobalId") String custGlobalId);

    /**
     * Each FamilyRoomList has an int roomLabel, but the next call takes the String roomLabal, so
     * label 3 is passed as "3".
     */
    @GET("tvbox/familyRooms")
    Observable<DataListValue<FamilyRoomList>> findFamilyRoomList(@Query("familyId") String familyId);

    @GET("tvbox/roomDevices")
    Observable<DataListValue<FamilyDeviceVo>> listDeviceByFamilyIdAndRoomLabal(@Query("familyId") String familyId,
                                                                               @Query("userId") String userId,
                                                                               @Query("roomLabal") String roomLabal);

    @GET("tvbox/scenes")
    Observable<DataListValue<SceneVo>> loadScenes4Family(@Query("familyId") String familyId, @Query("enabled") String enabled);
}
