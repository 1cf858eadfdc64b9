/*
 * Adds loading of check states and toggling one by list position, returning a boolean.
 */
package com.midelia.zhwy.mvp.presenter;

public interface INewMessageRemindPresenter extends IBaseActivityPresenter {

    void initStatusData();

    boolean changeCheckStatus(int position);

}
