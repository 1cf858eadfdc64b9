package com.midelia.zhwy.ui.clife.base;

/**
 * Retrofit interface of the C-Life sleep service; its calls are added with their callers.
 */
public interface HetSleepApi {
}
