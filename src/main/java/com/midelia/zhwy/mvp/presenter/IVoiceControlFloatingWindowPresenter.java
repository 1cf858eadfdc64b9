/*
 * Voice-control contract: connect to a device id, receive UDP and voice-control messages as
 * strings, send and stop voice, and search for devices.
 */
package com.midelia.zhwy.mvp.presenter;

public interface IVoiceControlFloatingWindowPresenter extends IBaseActivityPresenter {

    void connectDev(String devId);

    void onUdpRecive(String msg);

    void onVoiceControlRecive(String msg);

    void sendVoice();

    void stopVice();

    void seachDevice();

}
