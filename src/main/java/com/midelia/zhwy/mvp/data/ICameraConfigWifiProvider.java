package com.midelia.zhwy.mvp.data;

/**
 * 摄像头
 */
public interface ICameraConfigWifiProvider {

}
