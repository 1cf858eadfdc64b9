/*
 * Adds voice and text switching, play and end signals, an upload call taking a file path, and
 * report success and failure callbacks.
 */
package com.midelia.zhwy.mvp.contract;

public interface IVoiceMessagContract extends IBaseContract {
    void swichVoice();

    void swichText();

    void voiceEnd();
    void voicePlay();
    void uploadVoiceFileToOss(String filePath);
    void rptSuc();
    void rptFail();
}
