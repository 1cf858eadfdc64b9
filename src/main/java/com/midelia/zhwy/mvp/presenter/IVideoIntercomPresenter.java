/*
 * Video playback contract: initialization, starting play by code and device id, int switches for
 * clarity, speaking and listening, capture, and recording start and stop.
 */
package com.midelia.zhwy.mvp.presenter;

public interface IVideoIntercomPresenter extends IBaseActivityPresenter{

    void initPlay();

    void statPlay(String code, String deviceId);

    void SwitchClarity(int clarity);

    void SwitchSpeak(int speak);

    void SwitchListen(int listen);

    void Capture();

    void StarRecordVideo();

    void StopRecordVideo();
}
