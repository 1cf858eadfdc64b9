/*
 * Adds exit and changePassword, which takes the old password before the new one.
 */
package com.midelia.zhwy.mvp.presenter;

public interface IChangePasswordPresenter extends IBaseActivityPresenter {

    void exit();
    void changePassword(String oldPwd, String newPwd);

}
