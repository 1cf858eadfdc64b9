/*
 * Login-code screen built on BaseGetVerityCodeActivity. It differs from its siblings by injecting
 * the concrete GetLoginVerityPresenterImpl through LoginModule and by focusing the code input
 * rather than the phone input.
 */
package com.midelia.zhwy.mvp.login;

import android.os.Bundle;

import com.midelia.zhwy.mvp.contract.IGetVerityCodeContract;
import com.midelia.zhwy.mvp.login.dagger.DaggerGetLoginVerityComponent;
import com.midelia.zhwy.mvp.login.dagger.LoginModule;
import com.midelia.zhwy.mvp.login.presenter.GetLoginVerityPresenterImpl;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;

import javax.inject.Inject;

public class GetLoginVerityActivity extends BaseGetVerityCodeActivity implements IGetVerityCodeContract {

    @Inject
    GetLoginVerityPresenterImpl loginVerityPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loginVerityPresenter is set only by intiDagger, so injection must have happened before
        // this call.
        loginVerityPresenter.onCreate(savedInstanceState);
        // Focus starts on the code input, which is also recorded as currentView.
        edit_verifyCode.requestFocus();
        currentView = edit_verifyCode;
    }

    @Override
    protected void intiDagger() {
        // The module is given this activity, and the component then fills loginVerityPresenter.
        DaggerGetLoginVerityComponent
                .builder()
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        // The concrete presenter is returned through its IBaseActivityPresenter type, so it is
        // null if called before injection.
        return loginVerityPresenter;
    }
}
