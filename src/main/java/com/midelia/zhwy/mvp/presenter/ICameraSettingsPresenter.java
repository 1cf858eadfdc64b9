package com.midelia.zhwy.mvp.presenter;

/**
 * Rename and delete both key on devId; deleDev also receives deviceId.
 */
public interface ICameraSettingsPresenter extends IBaseActivityPresenter {

    /**
     * 更改视频名称
     * @param devId
     * @param newVideoName
     */
    void changeDevName(final String devId, String newVideoName);

    /**
     * 删除视频
     * @param devId
     */
    void deleDev(String devId, String deviceId);
}
