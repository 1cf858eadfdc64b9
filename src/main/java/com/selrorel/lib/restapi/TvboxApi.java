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
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit interface of the service of that name; its calls are added with their callers.
 */
public interface TvboxApi {

    @POST("tvbox/remoteVideo/send")
    Observable<DataValue<RemoteVideoInfoVo>> sendRemoteVideo(@Body SendRemoteVideoRo sendRemoteVideoRo);

    @POST("tvbox/remoteVideo/response")
    Observable<ReturnValue> rptRemoteVideoResponse(@Body RemoteVideoResponseRo remoteVideoResponseRo);

    @POST("tvbox/remoteVideo/end")
    Observable<DataValue<RemoteVideoInfoVo>> updateEndRemoteVideo(@Body EndRemoteVideoRo endRemoteVideoRo);

    @POST("tvbox/remoteVideo/msg")
    Observable<ReturnValue> sendRemoteVideoMsg(@Body SendMsgRo sendMsgRo);

    @POST("tvbox/tvVideo/response")
    Observable<DataValue<RemoteVideoResponseVo>> rptTvVideoResponse(@Body TvRemoteVideoResponseRo tvRemoteVideoResponseRo);

    @POST("tvbox/tvVideo/end")
    Observable<DataValue<RemoteVideoInfoVo>> updateEndTvVideo(@Body EndTvRemoteVideoRo endTvRemoteVideoRo);

    @GET("tvbox/yingShiParm")
    Observable<DataValue<EzOpenVideoBean>> getYingShiParm(@Query("devGlobalId") String devGlobalId);

    @POST("tvbox/device/name")
    Observable<ReturnValue> updateDeviceName(@Body UpdateDeviceNameRo updateDeviceNameRo);

    @POST("tvbox/device/remove")
    Observable<ReturnValue> removeUserDevice(@Body RemoveUserDeviceRo removeUserDeviceRo);
}
