/*
 * First step of password recovery, built on BaseGetVerityCodeActivity. The base supplies the phone
 * and code fields and the next button, and this class routes the code and next actions to the
 * injected presenter. The next button starts disabled and is re-enabled through changeBtnStatus,
 * which the contract exposes to the presenter.
 */
package com.midelia.zhwy.mvp.gslogin;

import android.os.Bundle;

import com.midelia.zhwy.mvp.gslogin.contract.GsForgotPsdContract;
import com.midelia.zhwy.mvp.gslogin.dagger.DaggerGsForgotPsdComponent;
import com.midelia.zhwy.mvp.gslogin.dagger.GsForgotPsdModule;
import com.midelia.zhwy.mvp.login.BaseGetVerityCodeActivity;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;

import javax.inject.Inject;

/**
 * Forgotten password, first step: the phone and its code. Next is enabled once a code has been
 * sent, and leads to GsForgetPwResetPwActivity.
 */
public class GsForgotPsdActivity extends BaseGetVerityCodeActivity implements GsForgotPsdContract.BaseView {

    @Inject
    GsForgotPsdContract.BasePresenter forgotPsdPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forgotPsdPresenter.onCreate(savedInstanceState);
        // Called after the presenter's onCreate, so the button starts disabled even if the
        // presenter's setup enabled it.
        changeBtnStatus(false);
        edit_phone.requestFocus();
        currentView = edit_phone;
    }

    @Override
    protected void intiDagger() {
        DaggerGsForgotPsdComponent.builder().gsForgotPsdModule(new GsForgotPsdModule(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return forgotPsdPresenter;
    }

    @Override
    protected void onGetVerifyCode() {
        // The countdown starts before the request is sent, so it begins before any reply arrives.
        timeCountStart();
        forgotPsdPresenter.getVerityCode(getMobile());
    }

    @Override
    protected void onNext() {
        // Passes the mobile and the entered code. Whether they are accepted is left to the
        // presenter.
        forgotPsdPresenter.next(getMobile(), getGetVeriyCode());
    }

    @Override
    public void changeBtnStatus(boolean enable) {
        btn_next.setEnabled(enable);
    }
}
