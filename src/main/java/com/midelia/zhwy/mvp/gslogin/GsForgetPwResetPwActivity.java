/*
 * Final reset step built on BaseSetPasswordActivity. The constructor injects an
 * ISetPasswordPresenter through the component and a ForgetPwdModule made from this activity.
 * onCreate then forwards the saved state to that presenter once the base class has set up the
 * screen.
 */
package com.midelia.zhwy.mvp.gslogin;

import android.os.Bundle;

import com.midelia.zhwy.mvp.gslogin.dagger.DaggerGsForgetResetPwdComponent;
import com.midelia.zhwy.mvp.login.BaseSetPasswordActivity;
import com.midelia.zhwy.mvp.login.dagger.ForgetPwdModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;

import javax.inject.Inject;

/** Forgotten password, last step: the new password for the phone and code from the intent. */
public class GsForgetPwResetPwActivity extends BaseSetPasswordActivity {

    @Inject
    ISetPasswordPresenter setPasswordPresenter;

    /**
     * Injecting in the constructor means setPasswordPresenter exists before onCreate, which both
     * providePresenter and the forwarding call rely on.
     */
    public GsForgetPwResetPwActivity() {
        DaggerGsForgetResetPwdComponent.builder().forgetPwdModule(new ForgetPwdModule(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return setPasswordPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the presenter starts on a screen whose base setup is
        // already done.
        setPasswordPresenter.onCreate(savedInstanceState);
    }
}
