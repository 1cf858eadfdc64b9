/*
 * Holds at most one TUTK Camera. builder tears down any earlier camera through clearAllDevice
 * before connecting a new one. loadHomeDev remembers the family and room type that later commands
 * and getRoomName use. Pan and tilt and wake-up both go through send. Only a wake-up carries the
 * current camera, so its success builds that camera again.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.google.gson.JsonObject;
import com.midelia.zhwy.mvp.contract.IHomeRealEstateContract;
import com.midelia.zhwy.mvp.data.IHomeRealEstateProvider;
import com.midelia.zhwy.mvp.data.ro.FamilyDeviceRo;
import com.midelia.zhwy.mvp.data.ro.SendCommandToBoxRo;
import com.midelia.zhwy.mvp.presenter.IHomeRealEstatePersenter;
import com.midelia.zhwy.vo.RoomVideoBean;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyRoomList;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.IRegisterIOTCListener;
import com.videogo.openapi.EZConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地产视频: the cameras of a room from the server, the chosen one on the TUTK link, its pan and tilt
 * and its wake-up sent to the family's box.
 */
public class HomeRealEstatePresenterImpl extends BasePresenterImpl implements IHomeRealEstatePersenter {

    private IHomeRealEstateProvider mProvider;
    private IHomeRealEstateContract mView;
    /**
     * Replaced on each builder call and null after clearAllDevice; the listener compares against
     * it by identity.
     */
    private Camera mCamera;
    private RoomVideoBean.CameraListBean mCameraBean;
    private String mFamilyId;
    private String mType;

    public HomeRealEstatePresenterImpl(IHomeRealEstateProvider provider, IHomeRealEstateContract view) {
        mProvider = provider;
        mView = view;
    }

    @Override
    public void clearAllDevice() {
        if (mCamera != null) {
            // mCameraBean is set whenever mCamera is, so its channel names the stream that was
            // started.
            mCamera.stopShow(mCameraBean.channel);
            mCamera.disconnect();
            mCamera = null;
        }
        // The monitor is detached even when no camera was built.
        mView.getMonitor().deattachCamera();
    }

    @Override
    public void loadHomeDev(String familyId, String userId, String type) {
        mFamilyId = familyId;
        mType = type;
        FamilyDeviceRo ro = new FamilyDeviceRo();
        ro.familyId = familyId;
        ro.userId = userId;
        ro.roomLabal = type;
        mProvider.listDeviceByFamilyIdAndRoomLabal(ro).subscribe(value -> {
            if (!value.isSuccess()) {
                mView.showToast(value.getDesc());
                return;
            }
            List<FamilyDeviceVo> list = value.getDataList();
            // Counts devices whose action attribute reads "1"; String.valueOf turns a missing key
            // into "null", which counts as off.
            int online = 0;
            for (FamilyDeviceVo vo : list) {
                if ("1".equals(String.valueOf(vo.getDeviceAttr().get("action")))) {
                    online++;
                }
            }
            if (list.size() > 1) {
                mView.showSwitchBtn();
            } else {
                mView.hideSwitchBtn();
            }
            // The first argument is the first device's state, 0 for an empty list; three devices
            // with the first and third on give 1, 2, 3.
            mView.setDevStausNum(list.isEmpty() ? 0 : "1".equals(String.valueOf(list.get(0).getDeviceAttr().get("action"))) ? 1 : 0,
                    online, list.size());
            mView.refresh(list);
        }, e -> mView.showToast("网络出错，请检查网络！"));
    }

    @Override
    public void getRoomName(String clientIp, String familyId) {
        mProvider.findFamilyRoomList(familyId).subscribe(value -> {
            if (value.isSuccess()) {
                // Maps room name to label; a repeated name keeps the last room's label.
                Map<String, Integer> map = new HashMap<>();
                for (FamilyRoomList room : value.getDataList()) {
                    map.put(room.getRoomName(), room.getRoomLabel());
                }
                mView.setMap(map);
                // Looks the name up by the type stored in loadHomeDev, so that call must come
                // first.
                mView.setRoomName(mView.getRoomName(mType));
            }
        }, e -> e.printStackTrace());
    }

    @Override
    public void sendCommand(String familyId, String deviceCode, String msgType) {
        JsonObject cmd = new JsonObject();
        cmd.addProperty("deviceGlobalId", deviceCode);
        cmd.addProperty("action", msgType);
        send(familyId, deviceCode, msgType, cmd, null);
    }

    @Override
    public void builder(RoomVideoBean.CameraListBean cameraListBean) {
        // Teardown comes first, so the old camera's stream and link end before the new one
        // connects.
        clearAllDevice();
        mCameraBean = cameraListBean;
        mView.showOperaView();
        mView.hideMonitor();
        Camera camera = new Camera();
        mCamera = camera;
        camera.registerIOTCListener(new IRegisterIOTCListener() {
            @Override
            public void receiveChannelInfo(Camera c, int channel, int state) {
                // Drops events from a camera that a later builder call has already replaced.
                if (c != mCamera) {
                    return;
                }
                if (state == Camera.CONNECTION_STATE_CONNECTED) {
                    mView.getMonitor().attachCamera(c, channel);
                    c.startShow(channel);
                    c.startListening(channel);
                    mView.showMonitor();
                } else {
                    mView.hideOperaView();
                    mView.showToast("视频连接失败");
                }
            }
        });
        // connect uses the uid and start opens the channel with account and password; the listener
        // above then reports the outcome.
        camera.connect(cameraListBean.uid);
        camera.start(cameraListBean.channel, cameraListBean.account, cameraListBean.password);
    }

    @Override
    public void ptzOption(EZConstants.EZPTZCommand ezptzCommand, EZConstants.EZPTZAction start) {
        // No camera chosen yet means no device code to steer.
        if (mCameraBean == null) {
            return;
        }
        // Strips the enum prefix and lowercases the rest, so EZPTZCommandUp becomes "up"; a
        // non-start action sends "stop" instead.
        String direction = ezptzCommand.name().substring("EZPTZCommand".length()).toLowerCase();
        sendCommand(mFamilyId, mCameraBean.deviceCode, start == EZConstants.EZPTZAction.EZPTZActionSTART ? direction : "stop");
    }

    @Override
    public void sendCommandToBox(String familyId, String deviceCode, String serialNumber, int channelNumber) {
        JsonObject cmd = new JsonObject();
        cmd.addProperty("deviceGlobalId", deviceCode);
        cmd.addProperty("action", "open");
        cmd.addProperty("sn", serialNumber);
        cmd.addProperty("channel", channelNumber);
        // Passes the current camera, so a successful wake-up marks it on and builds it again.
        send(familyId, deviceCode, "open", cmd, mCameraBean);
    }

    /** Sends the command; a camera woken by it is built again. */
    private void send(String familyId, String deviceCode, String msgType, JsonObject cmd, RoomVideoBean.CameraListBean rebuild) {
        SendCommandToBoxRo ro = new SendCommandToBoxRo();
        ro.familyId = familyId;
        ro.deviceCode = deviceCode;
        ro.msgType = msgType;
        ro.cmdJson = cmd.toString();
        mProvider.sendCommandToBox(ro).subscribe(value -> {
            // A missing data body counts as failure; status "1" is success and "300" a timeout.
            String status = value.getData() == null ? null : value.getData().getStatus();
            if ("1".equals(status)) {
                // Plain commands pass no camera, so their success is silent.
                if (rebuild != null) {
                    mView.changeDevStaus(1);
                    builder(rebuild);
                }
            } else if ("300".equals(status)) {
                mView.showToast("控制超时，请重试！");
            } else {
                mView.showToast("控制失败！");
            }
        }, e -> mView.showToast("网络出错，请检查网络！"));
    }

    @Override
    public void onDestroy() {
        clearAllDevice();
    }
}
