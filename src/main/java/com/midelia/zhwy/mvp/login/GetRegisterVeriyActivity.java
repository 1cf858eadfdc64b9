/*
 * Registration-code screen on BaseGetVerityCodeActivity. Its presenter is built from
 * RegisterModule, and focus starts on the phone input.
 */
package com.midelia.zhwy.mvp.login;

import android.os.Bundle;

import com.midelia.zhwy.mvp.login.dagger.DaggerGetRegisterVeriyComponent;
import com.midelia.zhwy.mvp.login.dagger.RegisterModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;

import javax.inject.Inject;

public class GetRegisterVeriyActivity extends BaseGetVerityCodeActivity {

    @Inject
    IHandleVerityPresenter registerPresenter

            ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerPresenter is set only by intiDagger, so injection must have happened before this
        // call.
        registerPresenter.onCreate(savedInstanceState);
        // The phone input gets focus and is also recorded as currentView.
        edit_phone.requestFocus();
        currentView = edit_phone;
    }

    @Override
    protected void intiDagger() {
        // The module is given this activity, and the component then fills registerPresenter.
        DaggerGetRegisterVeriyComponent
                .builder()
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        // The injected presenter is returned, so it is null if called before injection.
        return registerPresenter;
    }
}
