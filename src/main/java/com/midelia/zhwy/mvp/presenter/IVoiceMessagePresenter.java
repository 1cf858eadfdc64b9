package com.midelia.zhwy.mvp.presenter;

import java.io.File;

public interface IVoiceMessagePresenter extends IBaseActivityPresenter {

    void uploadVoiceFileToOss(File voicePath);

    /**
     * rptVoiceMessage takes string identifiers and ends with the int time_current.
     */
    void rptVoiceMessage(String uuid, String recieveName, String familyId, String s, int time_current);
}
