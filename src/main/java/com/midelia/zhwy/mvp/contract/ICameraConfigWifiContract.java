package com.midelia.zhwy.mvp.contract;

/**
 * 摄像头 配置
 */

public interface ICameraConfigWifiContract extends IBaseContract {
}
