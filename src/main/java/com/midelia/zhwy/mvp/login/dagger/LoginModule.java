/*
 * Dagger module for the login screens that provides a login presenter, a login view contract, a
 * verification-code contract and a login data provider. It has two entry points: the public
 * constructor stores only the verification-code contract, while getInstant goes through the
 * private constructor and stores only the login view. Each module instance therefore carries one
 * of the two contracts, and the binding for the other yields null.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.contract.IGetVerityCodeContract;
import com.midelia.zhwy.mvp.contract.ILoginContract;
import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.data.ILoginProvider;
import com.midelia.zhwy.mvp.data.impl.LoginProviderImpl;
import com.midelia.zhwy.mvp.login.presenter.LoginPresenterImpl;
import com.midelia.zhwy.mvp.presenter.ILoginPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private IGetVerityCodeContract contract;
    private ILoginContract mView;

    private LoginModule(ILoginContract view) {
        mView = view;
    }

    public LoginModule(IGetVerityCodeContract contract) {
        this.contract = contract;
    }

    @ActivityScope
    @Provides
    ILoginPresenter provideILoginPresenter() {
        return new LoginPresenterImpl(provideILoginView(), provideILoginProvider());
    }

    @ActivityScope
    @Provides
    ILoginContract provideILoginView() {
        return mView;
    }

    @ActivityScope
    @Provides
    IGetVerityCodeContract provideIGetVerityContract() {
        return contract;
    }

  @ActivityScope
  @Provides
  ILoginProvider provideILoginProvider() {
    return new LoginProviderImpl();
  }

    public static LoginModule getInstant(ILoginContract contract) {
        return new LoginModule(contract);
    }

}
