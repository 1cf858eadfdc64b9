/*
 * Shows the cameras of one room, one at a time, on a TUTK Monitor. onCreate parses the RoomVideo
 * extra into a RoomVideoBean and asks the presenter for the room's devices and room names. refresh
 * stores the device list and shows the first camera; show and the previous and next buttons move
 * mIndex around the list and hand the chosen camera to presenter.builder. The direction buttons
 * send pan and tilt commands, and the call button asks the family's box to wake the chosen camera.
 * The presenter toggles the waiting text, call button, switch bar and video frame through the
 * contract's show and hide methods.
 */
package com.midelia.zhwy.mvp;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.IHomeRealEstateContract;
import com.midelia.zhwy.mvp.dagger.DaggerHomeRealEstateComponent;
import com.midelia.zhwy.mvp.dagger.HomeRealEstateModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IHomeRealEstatePersenter;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.vo.RoomVideoBean;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.tutk.IOTC.Monitor;
import com.videogo.openapi.EZConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 地产视频: the cameras of the room named by the page's "RoomVideo" extra, one at a time on the TUTK
 * monitor, with pan and tilt and a wake-up through the family's box.
 */
public class HomeRealEstateActivity extends ToolbarActivity implements IHomeRealEstateContract {

    @Inject
    IHomeRealEstatePersenter mPresenter;

    /**
     * Parsed once in onCreate. Its family id, user id, room label and client IP are passed to the
     * presenter calls.
     */
    private RoomVideoBean mRoomVideo;
    /**
     * Replaced as a whole by refresh; mIndex is the position in it of the camera on screen.
     */
    private List<FamilyDeviceVo> mDevices = new ArrayList<>();
    /**
     * Maps room name to device type code and is set by the presenter through setMap; getRoomName
     * looks up a name from a code.
     */
    private Map<String, Integer> mRooms = new HashMap<>();
    private int mIndex;
    private Monitor mMonitor;

    public HomeRealEstateActivity() {
        DaggerHomeRealEstateComponent.builder()
                .homeRealEstateModule(HomeRealEstateModule.getInstant(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return mPresenter;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_home_real_estate;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("视频监控");
        mMonitor = (Monitor) findViewById(R.id.monitor);
        mRoomVideo = Beans.str2Bean(getIntent().getStringExtra("RoomVideo"), RoomVideoBean.class);
        findViewById(R.id.btn_last).setOnClickListener(v -> swichLast());
        findViewById(R.id.btn_next).setOnClickListener(v -> swichStart());
        findViewById(R.id.btn_call).setOnClickListener(v -> {
            // Acts on the camera currently shown; its channel comes from the device attributes
            // through camera().
            FamilyDeviceVo dev = mDevices.get(mIndex);
            mPresenter.sendCommandToBox(mRoomVideo.getFamilyId(), dev.getDeviceGlobalId(), dev.getSn(), camera(dev).channel);
        });
        ptz(R.id.btn_up, EZConstants.EZPTZCommand.EZPTZCommandUp);
        ptz(R.id.btn_down, EZConstants.EZPTZCommand.EZPTZCommandDown);
        ptz(R.id.btn_left, EZConstants.EZPTZCommand.EZPTZCommandLeft);
        ptz(R.id.btn_right, EZConstants.EZPTZCommand.EZPTZCommandRight);
        // Both requests start together, and their results arrive later through contract callbacks
        // such as refresh.
        mPresenter.loadHomeDev(mRoomVideo.getFamilyId(), mRoomVideo.getUserId(), mRoomVideo.getRoomLabel());
        mPresenter.getRoomName(mRoomVideo.getClientIp(), mRoomVideo.getFamilyId());
    }

    /** Pressing a direction starts the turn, letting go stops it. */
    private void ptz(int id, EZConstants.EZPTZCommand command) {
        // Only DOWN and UP send commands, so finger moves in between are ignored. Returning false
        // leaves the event unconsumed, so the view's own touch handling still runs.
        findViewById(id).setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mPresenter.ptzOption(command, EZConstants.EZPTZAction.EZPTZActionSTART);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                mPresenter.ptzOption(command, EZConstants.EZPTZAction.EZPTZActionSTOP);
            }
            return false;
        });
    }

    /** The camera of a device: its uid, account, password and channel are attributes on the box. */
    private RoomVideoBean.CameraListBean camera(FamilyDeviceVo dev) {
        // A new bean is built on every call from the device's attribute map; a missing uid,
        // account or password leaves that field null.
        Map<String, Object> attr = dev.getDeviceAttr();
        RoomVideoBean.CameraListBean bean = new RoomVideoBean.CameraListBean();
        bean.deviceCode = dev.getDeviceGlobalId();
        bean.serialNumber = dev.getSn();
        bean.uid = (String) attr.get("uid");
        bean.account = (String) attr.get("account");
        bean.password = (String) attr.get("password");
        // The channel is turned into text before parsing, so a stored 2 and a stored "2" both give
        // 2, and a missing channel gives 0.
        bean.channel = attr.get("channel") == null ? 0 : Integer.parseInt(String.valueOf(attr.get("channel")));
        return bean;
    }

    private void show(int index) {
        // The position is stored first, so the call button and the previous and next arithmetic
        // act on this camera. Example: index 1 of three devices gives the label 2/3 followed by
        // the device name.
        mIndex = index;
        ((TextView) findViewById(R.id.tv_dev_num)).setText((index + 1) + "/" + mDevices.size() + " " + mDevices.get(index).getDeviceName());
        mPresenter.builder(camera(mDevices.get(index)));
    }

    @Override
    public void setMap(Map<String, Integer> map) {
        mRooms = map;
    }

    @Override
    public void showOperaView() {
        findViewById(R.id.tv_waiting).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_call).setVisibility(View.GONE);
    }

    @Override
    public void hideOperaView() {
        findViewById(R.id.tv_waiting).setVisibility(View.GONE);
        findViewById(R.id.btn_call).setVisibility(View.VISIBLE);
    }

    @Override
    public void showSwitchBtn() {
        findViewById(R.id.ll_switch).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSwitchBtn() {
        findViewById(R.id.ll_switch).setVisibility(View.GONE);
    }

    @Override
    public void swichLast() {
        // Adding the size before subtracting keeps the result from going negative, so index 0 of 4
        // wraps to 3.
        show((mIndex + mDevices.size() - 1) % mDevices.size());
    }

    @Override
    public void swichStart() {
        // Wraps from the last camera to the first; for example, index 3 of 4 becomes 0.
        show((mIndex + 1) % mDevices.size());
    }

    @Override
    public void showSurfaceView() {
        findViewById(R.id.fl_video).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSurfaceView() {
        findViewById(R.id.fl_video).setVisibility(View.GONE);
    }

    @Override
    public void refresh(List<FamilyDeviceVo> familyDeviceVos) {
        mDevices = familyDeviceVos;
        // With no cameras, the video frame is hidden, the label says there is none, and show is
        // not called.
        if (mDevices.isEmpty()) {
            hideSurfaceView();
            ((TextView) findViewById(R.id.tv_dev_num)).setText("暂无摄像头");
            return;
        }
        showSurfaceView();
        show(0);
    }

    @Override
    public Monitor getMonitor() {
        return mMonitor;
    }

    @Override
    public void hideMonitor() {
        mMonitor.setVisibility(View.GONE);
    }

    @Override
    public void showMonitor() {
        // Once the picture is showing, the waiting text and the call button are both hidden.
        mMonitor.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_waiting).setVisibility(View.GONE);
        findViewById(R.id.btn_call).setVisibility(View.GONE);
    }

    @Override
    public void setDevStausNum(int devStatus, int devonline, int devAll) {
        changeDevStaus(devStatus);
        // Example: 2 of 5 online gives the title 视频监控（2/5在线）; the status value also sets the call
        // button.
        setTitle("视频监控（" + devonline + "/" + devAll + "在线）");
    }

    @Override
    public SurfaceView getSurfaceView() {
        // The Monitor itself serves as the surface, so this returns the same view as getMonitor.
        return mMonitor;
    }

    @Override
    public void changeDevStaus(int devStatus) {
        // Status 1 hides the call button, and any other status shows it.
        findViewById(R.id.btn_call).setVisibility(devStatus == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public String getRoomName(String deviceType) {
        // Searches by value: the device type is compared as text with each room's number, and the
        // first matching name is returned. With duplicate numbers, HashMap iteration order decides
        // which name wins. No match gives an empty string.
        for (Map.Entry<String, Integer> room : mRooms.entrySet()) {
            if (String.valueOf(room.getValue()).equals(deviceType)) {
                return room.getKey();
            }
        }
        return "";
    }

    @Override
    public void setRoomName(String roomName) {
        ((TextView) findViewById(R.id.tv_room_name)).setText(roomName);
    }
}
