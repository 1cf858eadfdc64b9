/*
 * Extends the verification flow with setPassword, taking the phone and both password entries.
 */
package com.midelia.zhwy.mvp.presenter;

public interface IRegisterPresenter extends IHandleVerityPresenter {

    void setPassword(String phone, String pwd1, String pwd2);

}
