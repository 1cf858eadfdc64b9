/*
 * Adds login by phone and password to the base contract.
 */
package com.midelia.zhwy.mvp.presenter;

public interface IShowPhonePresenter extends IBaseActivityPresenter {

    void login(String phone, String pwd);
}
