/*
 * Extends the base view for a home screen that combines a video panel with device status. It takes
 * a String-to-Integer map, toggles the operation view, switch buttons, surface view and Monitor,
 * and moves to the last or start video. It refreshes its list from FamilyDeviceVo items and
 * exposes its Monitor and SurfaceView. It also takes device status counts, changes a single
 * status, and reads or sets room names, with the read keyed by a device type string.
 */
package com.midelia.zhwy.mvp.contract;

import android.view.SurfaceView;

import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.tutk.IOTC.Monitor;

import java.util.List;
import java.util.Map;

/**
 * 地产
 */

public interface IHomeRealEstateContract extends IBaseContract {
    void setMap(Map<String, Integer> map);
    //显示正在等待
    void showOperaView();
    //显示点击拨打
    void hideOperaView();
    //显示视频列表
    void showSwitchBtn();
    //隐藏视频列表
    void hideSwitchBtn();
    //切换到上一个
    void swichLast();
    //切换到下一个
    void swichStart();
    //显示surfaceView
    void showSurfaceView();
    //隐藏surfaceView
    void hideSurfaceView();
    //刷新视频列表
    void refresh(List<FamilyDeviceVo> familyDeviceVos);

    Monitor getMonitor();

    void hideMonitor();

    void showMonitor();

    void setDevStausNum(int devStatus, int devonline, int devAll);

    SurfaceView getSurfaceView();

    void changeDevStaus(int devStatus);

    String getRoomName(String deviceType);

    void setRoomName(String roomName);
}
