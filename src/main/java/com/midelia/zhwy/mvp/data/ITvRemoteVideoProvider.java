/*
 * Declares TV-side remote-video calls that end a video and report a response, each with its own
 * request object, alongside the inherited identity getters. The end call emits a RemoteVideoInfoVo
 * and the report emits a RemoteVideoResponseVo.
 */
package com.midelia.zhwy.mvp.data;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoInfoVo;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoResponseVo;
import com.midelia.zhwy.mvp.data.ro.EndTvRemoteVideoRo;
import com.midelia.zhwy.mvp.data.ro.TvRemoteVideoResponseRo;

import rx.Observable;

public interface ITvRemoteVideoProvider extends IBaseProvider {
    Observable<DataValue<RemoteVideoInfoVo>> updateEndTvVideo(EndTvRemoteVideoRo endTvRemoteVideoRo);

    Observable<DataValue<RemoteVideoResponseVo>> rptTvVideoResponse(TvRemoteVideoResponseRo tvRemoteVideoResponseRo);
}
