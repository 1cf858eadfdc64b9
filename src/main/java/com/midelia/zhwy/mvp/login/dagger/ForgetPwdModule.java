/*
 * Dagger module for the forgotten-password screens. It keeps the view contract given to its
 * constructor and builds ForgetPwdPresenterImpl for both the verification and set-password
 * presenter interfaces, so any component using it can inject either one.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.data.IForgetPwdProvider;
import com.midelia.zhwy.mvp.data.impl.ForgetPwdProvider;
import com.midelia.zhwy.mvp.login.presenter.ForgetPwdPresenterImpl;
import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;
import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPwdModule {

    private IBaseContract contract;

    public ForgetPwdModule(IBaseContract contract) {
        this.contract = contract;
    }

    @ActivityScope
    @Provides
    IHandleVerityPresenter provideIHandlerVerityPresenter() {
        // The provide methods are called directly instead of being taken as parameters, so
        // Dagger's scoping is bypassed. Each presenter gets its own new ForgetPwdProvider.
        return new ForgetPwdPresenterImpl(provideBaseContract(), provideForgetPwdProvider());
    }

    @ActivityScope
    @Provides
    ISetPasswordPresenter provideISetPasswordPresenter() {
        return new ForgetPwdPresenterImpl(provideBaseContract(), provideForgetPwdProvider());
    }


    @ActivityScope
    @Provides
    IBaseContract provideBaseContract() {
        return contract;
    }

    @ActivityScope
    @Provides
    IForgetPwdProvider provideForgetPwdProvider() {
        return new ForgetPwdProvider();
    }

}
