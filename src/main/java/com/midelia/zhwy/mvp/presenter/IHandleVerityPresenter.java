/*
 * Verification-code contract shared by IRegisterPresenter and IGetLoginVerityPresenter:
 * callGetVerity requests a code for a phone, and next submits the code with the phone.
 */
package com.midelia.zhwy.mvp.presenter;

public interface IHandleVerityPresenter extends IBaseActivityPresenter {

    String EXTRA_PHONE="phone";

    String EXTRA_CODE="code";

    /**
     * 下一步.
     */
    void next(String verityCode,String phone);

    /**
     * 获取验证码
     *
     */
    void callGetVerity(String phone);

    void wxLogin();

}
