package com.midelia.zhwy.mvp.data;

/**
 * 首页接口定义
 */

public interface IMorningCallMomeProvider extends IVoiceMessageProvider {

}
