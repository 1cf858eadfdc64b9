/*
 * Holds a change-password view and offers it, a ChangePwdImpl data provider and a
 * GsChangePsdPresenterIml wired from both to a Dagger component. Instances come only from
 * getInstant, because the constructor is private.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.data.IChangePwdProvider;
import com.midelia.zhwy.mvp.data.impl.ChangePwdImpl;
import com.midelia.zhwy.mvp.gslogin.contract.GsChangePsdContract;
import com.midelia.zhwy.mvp.gslogin.presenter.GsChangePsdPresenterIml;

import dagger.Provides;

@dagger.Module
public class GsChangePasswordModule {
    /**
     * Assigned once in the constructor and returned unchanged by provideBaseView, so a null view
     * makes the view factory's get throw.
     */
    GsChangePsdContract.BaseView mView;

    private GsChangePasswordModule(GsChangePsdContract.BaseView baseView) {
        this.mView = baseView;
    }

    @ActivityScope
    @Provides
    GsChangePsdContract.BasePresenter provideBasePresenter() {
        // Calls the sibling methods directly rather than through Dagger, so the presenter gets
        // mView and a ChangePwdImpl of its own.
        return new GsChangePsdPresenterIml(provideBaseView(),
                provideIChangePwdProvider());
    }

    @ActivityScope
    @Provides
    GsChangePsdContract.BaseView provideBaseView() {
        return mView;
    }

    @ActivityScope
    @Provides
    IChangePwdProvider provideIChangePwdProvider() {
        return new ChangePwdImpl();
    }

    public static GsChangePasswordModule getInstant(GsChangePsdContract.BaseView baseView) {
        return new GsChangePasswordModule(baseView);
    }
}
