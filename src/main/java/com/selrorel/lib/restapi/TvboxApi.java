package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.tvbox.BoxControlDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyVo;
import com.selrorel.lib.restapi.vo.tvbox.SceneVo;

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

    @FormUrlEncoded
    @POST("tvbox/scene/trigger")
    Observable<ReturnValue> triggerScene(@Field("sceneId") Long sceneId, @Field("custGlobalId") String custGlobalId);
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

    @GET("tvbox/scenes")
    Observable<DataListValue<SceneVo>> loadScenes4Family(@Query("familyId") String familyId, @Query("enabled") String enabled);
}
