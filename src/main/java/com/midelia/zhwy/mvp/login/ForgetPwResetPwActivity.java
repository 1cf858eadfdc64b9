/*
 * Set-password screen for the forgotten-password flow. The constructor injects an
 * ISetPasswordPresenter through ForgetResetPwdComponent, with a ForgetPwdModule built on this
 * activity. BaseSetPasswordActivity sends submit clicks to that presenter.
 */
package com.midelia.zhwy.mvp.login;

import android.os.Bundle;

import com.midelia.zhwy.mvp.login.dagger.DaggerForgetResetPwdComponent;
import com.midelia.zhwy.mvp.login.dagger.ForgetPwdModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;

import javax.inject.Inject;

/** New password after a forgotten one, older flow. */
public class ForgetPwResetPwActivity extends BaseSetPasswordActivity {

    @Inject
    ISetPasswordPresenter setPasswordPresenter;

    public ForgetPwResetPwActivity() {
        DaggerForgetResetPwdComponent.builder().forgetPwdModule(new ForgetPwdModule(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return setPasswordPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter's onCreate runs after the base wiring, so the views already exist when it
        // is called.
        setPasswordPresenter.onCreate(savedInstanceState);
    }
}
