/*
 * Settings contract: exit, cache size and cleaning, the version update click and an up-to-date
 * check, and area visibility.
 */
package com.midelia.zhwy.mvp.presenter;

public interface ISettingPresenter extends IBaseActivityPresenter {

    boolean isShowArea();

    void exit();

    void updateVersionClick();

    boolean isUpToDate();

    void cleanCache();

    String getCacheSize();
}
