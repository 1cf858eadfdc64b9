/*
 * Extends the base view for a voice-control window. It prints VoiceControlBean results and marks
 * when listening starts and ends. It exposes a Context alongside the inherited getActivityContext.
 * It drives device search, adds SearchDev lists, sets a connection name, connects or disconnects,
 * and shows several popups.
 */
package com.midelia.zhwy.mvp.contract;

import android.content.Context;

import com.midelia.zhwy.vo.SearchDev;
import com.midelia.zhwy.vo.VoiceControlBean;

import java.util.List;

public interface IVoiceControlFloatingWindowContract extends IBaseContract {
    void printTextVoice(VoiceControlBean result);
    void startLisener();
    void endLisener();
    Context getContext();
    void showPop();
    void startSearch();
    void stopSearch();
    void addDev(List<SearchDev> infoList);
    void setConnectNeme(String name);
    void connectDev();
    void disConnectDev();
    void showNoDevPop();
    void showCommonNetPop();
}
