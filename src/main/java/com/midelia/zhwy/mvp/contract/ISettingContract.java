/*
 * Adds callbacks that report the cache size after clearing and on request, an up-to-date flag, and
 * whether to show an area.
 */
package com.midelia.zhwy.mvp.contract;

/**
 * @purpose SettingView 处理方法
 */
public interface ISettingContract extends IBaseContract {

    void cleanCacheSuc(String cacheSize);

    void getCacheSize(String mCacheSize);

    void isUpToDate(boolean flag);

    void isShowArea(boolean isShowArea);

}
