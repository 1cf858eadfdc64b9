/*
 * Declares device operations keyed mostly by family id: loading and clearing devices, looking up
 * room names by client IP, sending offline push messages to a device or a box channel, and
 * pan-tilt control with an EZConstants command and action.
 */
package com.midelia.zhwy.mvp.presenter;

import com.midelia.zhwy.vo.RoomVideoBean;
import com.videogo.openapi.EZConstants;

public interface IHomeRealEstatePersenter extends IBaseActivityPresenter {

    void clearAllDevice();

    void loadHomeDev(String familyId, String userId, String type);

    void getRoomName(String clientIp, String familyId);

    /**
     * 发送离线推送消息
     */
    void sendCommand(String familyId, String deviceCode, String msgType);

    /**
     * Receives one camera entry from a RoomVideoBean's camera list.
     */
    void builder(RoomVideoBean.CameraListBean cameraListBean);

    /**
     * 云台控制
     * @param ezptzCommand
     * @param start
     */
    void ptzOption(EZConstants.EZPTZCommand ezptzCommand, EZConstants.EZPTZAction start);


    /**
     * 发送离线推送消息
     */
    void sendCommandToBox(String familyId, String deviceCode, String serialNumber, int channelNumber);
}
