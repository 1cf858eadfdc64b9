/*
 * Adds setPassword, taking both password entries before the phone, unlike IRegisterPresenter's
 * order.
 */
package com.midelia.zhwy.mvp.presenter;

public interface ISetPasswordPresenter extends IBaseActivityPresenter {

    void setPassword(String pwd1, String pwd2, String phone);
}
