package com.midelia.zhwy.mvp.presenter;

import java.io.File;

public interface IVoiceMessagePresenter extends IBaseActivityPresenter {

    void uploadVoiceFileToOss(File voicePath);

    /**
     * msgLength is the recording's length in milliseconds.
     */
    void rptVoiceMessage(String receiveId, String recieveName, String familyId, String messageFile, int msgLength);
}
