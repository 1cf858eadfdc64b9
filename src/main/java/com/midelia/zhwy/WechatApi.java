package com.midelia.zhwy;

/**
 * Retrofit interface of the WeChat service; its calls are added with their callers.
 */
public interface WechatApi {
}
