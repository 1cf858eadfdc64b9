/*
 * Supplies the forgot-password screen's dependencies: the IBaseContract passed to the constructor,
 * a new ForgetPwdProvider, and a GsForgotPsdPresenterIml built from both.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.data.IForgetPwdProvider;
import com.midelia.zhwy.mvp.data.impl.ForgetPwdProvider;
import com.midelia.zhwy.mvp.gslogin.contract.GsForgotPsdContract;
import com.midelia.zhwy.mvp.gslogin.presenter.GsForgotPsdPresenterIml;

import dagger.Provides;

@dagger.Module
public class GsForgotPsdModule {

    /**
     * Never reassigned after construction, and provideBaseContract returns it as-is, even when it
     * is null.
     */
    private IBaseContract contract;

    public GsForgotPsdModule(IBaseContract contract) {
        this.contract = contract;
    }

    @ActivityScope
    @Provides
    GsForgotPsdContract.BasePresenter provideBasePresenter() {
        // Direct calls bypass Dagger, so this presenter gets its own ForgetPwdProvider, separate
        // from any instance that Dagger obtains through provideForgetPwdProvider.
        return new GsForgotPsdPresenterIml(provideBaseContract(),
                provideForgetPwdProvider());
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
