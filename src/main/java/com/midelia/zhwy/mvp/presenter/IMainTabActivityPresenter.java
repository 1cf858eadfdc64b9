/*
 * Adds getTabInfo, which returns the TabInfo list, and onNewInstance, which takes an Intent.
 */
package com.midelia.zhwy.mvp.presenter;

import android.content.Intent;

import com.midelia.zhwy.vo.TabInfo;

import java.util.List;

public interface IMainTabActivityPresenter extends IBaseActivityPresenter {

    void onNewInstance(Intent intent);
    List<TabInfo> getTabInfo();
}
