/*
 * Supplies the change-password screen's view, data provider and presenter to Dagger under activity
 * scope. The view is the only state, handed in through getInstant, and the presenter is assembled
 * from it and a data provider.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.contract.IChangePasswordContract;
import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.data.IChangePwdProvider;
import com.midelia.zhwy.mvp.data.impl.ChangePwdImpl;
import com.midelia.zhwy.mvp.login.presenter.ChangePasswordPresenterIml;
import com.midelia.zhwy.mvp.presenter.IChangePasswordPresenter;

import dagger.Provides;

@dagger.Module
public class ChangePasswordModule {
    IChangePasswordContract mView;

    private ChangePasswordModule(IChangePasswordContract view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    IChangePasswordPresenter provideIChangePasswordPresenter() {
        // Calls the sibling provide methods directly instead of taking them as parameters, so
        // every call pairs mView with a newly built ChangePwdImpl.
        return new ChangePasswordPresenterIml(provideIChangePasswordView(), provideIChangePwdProvider());
    }

    @ActivityScope
    @Provides
    IChangePasswordContract provideIChangePasswordView() {
        return mView;
    }

    @ActivityScope
    @Provides
    IChangePwdProvider provideIChangePwdProvider() {
        return new ChangePwdImpl();
    }

    /**
     * The constructor is private, so this is the only way to create the module from outside.
     */
    public static ChangePasswordModule getInstant(IChangePasswordContract contract) {
        return new ChangePasswordModule(contract);
    }
}
