/*
 * Registration's first screen, built on BaseGetVerityCodeActivity. Injection runs in the
 * intiDagger hook with a RegisterModule, and onCreate passes the saved state to the
 * IHandleVerityPresenter and puts focus on the phone field. Unlike GsForgotPsdActivity, it
 * overrides neither the code request nor next.
 */
package com.midelia.zhwy.mvp.gslogin;

import android.os.Bundle;

import com.midelia.zhwy.mvp.gslogin.dagger.DaggerGsGetRegisterVeriyComponent;
import com.midelia.zhwy.mvp.login.BaseGetVerityCodeActivity;
import com.midelia.zhwy.mvp.login.dagger.RegisterModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;

import javax.inject.Inject;

/**
 * First registration step: the phone and its verification code, then GsRegisterSetPwActivity.
 */
public class GsRegisterActivity extends BaseGetVerityCodeActivity {

    @Inject
    IHandleVerityPresenter registerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPresenter.onCreate(savedInstanceState);
        // Focus and currentView both point at the phone field from the start.
        edit_phone.requestFocus();
        currentView = edit_phone;
    }

    @Override
    protected void intiDagger() {
        DaggerGsGetRegisterVeriyComponent.builder().registerModule(new RegisterModule(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return registerPresenter;
    }
}
