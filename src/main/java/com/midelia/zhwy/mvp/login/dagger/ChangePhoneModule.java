/*
 * Supplies the change-phone screen's view, data provider and presenter to Dagger under activity
 * scope. The view passed to getInstant is the module's only state, and the presenter is built from
 * it plus a provider.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.contract.IChangePhoneContract;
import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.data.IChangePhoneProvider;
import com.midelia.zhwy.mvp.data.impl.ChangePhoneProviderImpl;
import com.midelia.zhwy.mvp.login.presenter.ChangePhonePresenterImpl;
import com.midelia.zhwy.mvp.presenter.IChangePhonePresenter;

import dagger.Provides;

@dagger.Module
public class ChangePhoneModule {
    private IChangePhoneContract mView;

    private ChangePhoneModule(IChangePhoneContract view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    IChangePhonePresenter provideIChangePhonePresenter() {
        // Uses the sibling methods directly rather than Dagger parameters, so each call gets mView
        // and a fresh ChangePhoneProviderImpl.
        return new ChangePhonePresenterImpl(provideIChangePhoneView(), provideIChangePhoneProvider());
    }

    @ActivityScope
    @Provides
    IChangePhoneContract provideIChangePhoneView() {
        return mView;
    }

    @ActivityScope
    @Provides
    IChangePhoneProvider provideIChangePhoneProvider() {
        return new ChangePhoneProviderImpl();
    }

    /**
     * Sole way to construct the module from outside, as the constructor is private.
     */
    public static ChangePhoneModule getInstant(IChangePhoneContract contract) {
        return new ChangePhoneModule(contract);
    }
}
