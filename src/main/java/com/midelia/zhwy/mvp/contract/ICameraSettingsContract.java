/*
 * Adds a device-rename callback and a device-delete callback to the base view.
 */
package com.midelia.zhwy.mvp.contract;

/**
 * 摄像头 配置
 */

public interface ICameraSettingsContract extends IBaseContract {
    void changeDevName(String devName);
    void deletdev();
}
