/*
 * Extends the base view for a video intercom screen. It reports connection state with a message,
 * plus push and play states, as integer codes. It exposes its Monitor and SurfaceView, sets the
 * quality button text, and toggles sound and recording. It also opens a quality popup from a given
 * View and closes it.
 */
package com.midelia.zhwy.mvp.contract;

import android.view.SurfaceView;
import android.view.View;

import com.tutk.IOTC.Monitor;

/**
 * 视频对讲
 */

public interface IVideoIntercomContract extends IBaseContract {
    void  ShowConnectStaus(int status,String msg);
    void  AliPushStaus(int status);
    void  JkPlayStaus(int status);
    Monitor getMonitor();
    SurfaceView getSurfaceView();
    void setRealPlayQualityBtnText(String text);
    void closeSound();
    void openSound();
    void stopRecord();
    void startRecord();
    void openQualityPopupWindow(View view);
    void closeQualityPopupWindow();
}
