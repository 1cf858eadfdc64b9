/*
 * Adds uploadVoiceFileToOss, which takes a local File, to the base contract.
 */
package com.midelia.zhwy.mvp.presenter;

import java.io.File;

public interface IMorningCallMomePresenter extends IBaseActivityPresenter {

    void uploadVoiceFileToOss(File file);
}
