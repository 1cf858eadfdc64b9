package com.midelia.zhwy.mvp.gslogin;

import com.midelia.zhwy.mvp.gslogin.dagger.DaggerGsLoginComponent;
import com.midelia.zhwy.mvp.login.LoginActivity;
import com.midelia.zhwy.mvp.login.dagger.LoginModule;
import com.midelia.zhwy.mvp.presenter.ILoginPresenter;

import javax.inject.Inject;

/**
 * The sign-in screen that every sign-out returns to; it is LoginActivity injected through its own
 * component.
 */
public class GsLoginActivity extends LoginActivity {

    @Inject
    ILoginPresenter loginPresenter;

    @Override
    protected ILoginPresenter injectPresenter() {
        DaggerGsLoginComponent.builder().loginModule(LoginModule.getInstant(this)).build().inject(this);
        return loginPresenter;
    }
}
