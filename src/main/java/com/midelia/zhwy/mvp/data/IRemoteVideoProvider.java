/*
 * Declares remote-video calls that start a session, report a response, end the session and send a
 * message, plus a synchronous getUseInfo lookup by integer position. The start and end calls both
 * emit a RemoteVideoInfoVo. The report and message calls emit a plain ReturnValue.
 */
package com.midelia.zhwy.mvp.data;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoInfoVo;
import com.midelia.zhwy.mvp.data.ro.EndRemoteVideoRo;
import com.midelia.zhwy.mvp.data.ro.RemoteVideoResponseRo;
import com.midelia.zhwy.mvp.data.ro.SendMsgRo;
import com.midelia.zhwy.mvp.data.ro.SendRemoteVideoRo;

import rx.Observable;

public interface IRemoteVideoProvider {

    String getUseInfo(int position);

    Observable<DataValue<RemoteVideoInfoVo>> sendRemoteVideo(SendRemoteVideoRo sendRemoteVideoRo);

    Observable<ReturnValue> rptRemoteVideoResponse(RemoteVideoResponseRo remoteVideoResponseRo);

    Observable<DataValue<RemoteVideoInfoVo>> updateEndRemoteVideo(EndRemoteVideoRo endRemoteVideoRo);

    Observable<ReturnValue> sendRemoteVideoMsg(SendMsgRo sendMsgRo);
}
