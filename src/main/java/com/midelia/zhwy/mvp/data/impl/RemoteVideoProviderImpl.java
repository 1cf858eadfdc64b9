/*
 * Sends, answers and ends video calls and sends call messages, each by handing its request object
 * unchanged to the tvbox API through main. getUseInfo is the only method that reads local state,
 * namely the stored customer login.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.IRemoteVideoProvider;
import com.midelia.zhwy.mvp.data.ro.EndRemoteVideoRo;
import com.midelia.zhwy.mvp.data.ro.RemoteVideoResponseRo;
import com.midelia.zhwy.mvp.data.ro.SendMsgRo;
import com.midelia.zhwy.mvp.data.ro.SendRemoteVideoRo;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoInfoVo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Video calls between families on the tvbox service, answering on the main thread.
 */
public class RemoteVideoProviderImpl implements IRemoteVideoProvider {

    /** The signed-in user: 0 the global id, 1 the mobile, else the nickname; null when signed out. */
    @Override
    public String getUseInfo(int position) {
        // Read at each call, so the result reflects the latest sign-in.
        CustLoginVo user = PreferencesProvider.getUserInfo().getCustLoginVo();
        if (user == null) {
            return null;
        }
        return position == 0 ? user.getGlobalId() : position == 1 ? user.getMobile() : user.getNickName();
    }

    /**
     * Unlike the basic-common providers, this sets both threads. The request starts on an io
     * thread whatever thread subscribes, and the result comes back on the main thread; the name
     * main refers to delivery only.
     */
    private static <T> Observable<T> main(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<RemoteVideoInfoVo>> sendRemoteVideo(SendRemoteVideoRo sendRemoteVideoRo) {
        return main(SelrorelFactory.getsTvboxApiSingleton().sendRemoteVideo(sendRemoteVideoRo));
    }

    @Override
    public Observable<ReturnValue> rptRemoteVideoResponse(RemoteVideoResponseRo remoteVideoResponseRo) {
        // Answer reports return a bare ReturnValue, while sending and ending return
        // RemoteVideoInfoVo data.
        return main(SelrorelFactory.getsTvboxApiSingleton().rptRemoteVideoResponse(remoteVideoResponseRo));
    }

    @Override
    public Observable<DataValue<RemoteVideoInfoVo>> updateEndRemoteVideo(EndRemoteVideoRo endRemoteVideoRo) {
        return main(SelrorelFactory.getsTvboxApiSingleton().updateEndRemoteVideo(endRemoteVideoRo));
    }

    @Override
    public Observable<ReturnValue> sendRemoteVideoMsg(SendMsgRo sendMsgRo) {
        // Takes the same SendMsgRo type as LoginProviderImpl.sendMsg but goes to the tvbox API,
        // not basic-common.
        return main(SelrorelFactory.getsTvboxApiSingleton().sendRemoteVideoMsg(sendMsgRo));
    }
}
