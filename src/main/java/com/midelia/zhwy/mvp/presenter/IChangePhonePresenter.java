/*
 * Adds exit, logout, and modify, which takes a new phone number with a code.
 */
package com.midelia.zhwy.mvp.presenter;

public interface IChangePhonePresenter extends IBaseActivityPresenter {

    void exit();
    void modify(String phone, String code);
    void logout();
}
