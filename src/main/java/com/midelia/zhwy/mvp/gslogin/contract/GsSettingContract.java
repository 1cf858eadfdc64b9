/*
 * Pairs a settings view with a presenter. The view receives a cache-clearing message, an
 * up-to-date flag and a cache size string. The presenter cleans the cache, reports whether the
 * version is current, handles the update click, returns the cache size and exits.
 */
package com.midelia.zhwy.mvp.gslogin.contract;

import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;

public interface GsSettingContract {

    interface BaseView extends IBaseContract{
        void cleanCacheSuc(String message);

        void isUpToDate(boolean isUptodate);

        void getCacheSize(String cacheSize);
    }

    interface BasePresenter extends IBaseActivityPresenter{
        void exit();
        //是否为最新版
        boolean isUpToDate();

        void updateVersionClick();

        void cleanCache();

        String getCacheSize();
    }
}
