/*
 * Set-password screen for registration. The constructor injects an ISetPasswordPresenter through
 * RegisterSetPwComponent, with a RegisterModule built on this activity. BaseSetPasswordActivity
 * sends the submit click to that presenter.
 */
package com.midelia.zhwy.mvp.login;

import android.os.Bundle;

import com.midelia.zhwy.mvp.login.dagger.DaggerRegisterSetPwComponent;
import com.midelia.zhwy.mvp.login.dagger.RegisterModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;

import javax.inject.Inject;

/** Last registration step of the older flow. */
public class RegisterSetPwActivity extends BaseSetPasswordActivity {

    @Inject
    ISetPasswordPresenter setPasswordPresenter;

    public RegisterSetPwActivity() {
        DaggerRegisterSetPwComponent.builder().registerModule(new RegisterModule(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return setPasswordPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after the base onCreate has bound edit_password and btn_submit, so the presenter
        // sees a wired screen.
        setPasswordPresenter.onCreate(savedInstanceState);
    }
}
