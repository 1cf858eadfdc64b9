/*
 * Dagger module for the registration screens. It keeps the base contract passed to its constructor
 * and binds both the verification and set-password presenter interfaces to RegisterPresenterImpl,
 * backed by a RegisterProviderImpl.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.contract.IGetVerityCodeContract;
import com.midelia.zhwy.mvp.contract.ISetPasswordContract;
import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.data.IRegisterProvider;
import com.midelia.zhwy.mvp.data.impl.RegisterProviderImpl;
import com.midelia.zhwy.mvp.login.presenter.RegisterPresenterImpl;
import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;
import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {

    private IBaseContract contract;
    private IGetVerityCodeContract getVerityContract;
    private ISetPasswordContract setPwContract;

    public RegisterModule(IBaseContract contract) {
        this.contract = contract;
    }

    @ActivityScope
    @Provides
    IHandleVerityPresenter provideIHandlerVerityPresenter() {
        // provideBaseContract and provideRegisterProvider are called directly instead of being
        // received as parameters, which skips Dagger's scoped instances. As a result, this
        // presenter and the set-password one each get a separate RegisterPresenterImpl and a
        // separate RegisterProviderImpl.
        return new RegisterPresenterImpl(provideBaseContract(), provideRegisterProvider());
    }

    @ActivityScope
    @Provides
    ISetPasswordPresenter provideISetPasswordPresenter() {
        return new RegisterPresenterImpl(provideBaseContract(), provideRegisterProvider());
    }

    @ActivityScope
    @Provides
    IBaseContract provideBaseContract() {
        return contract;
    }

    @ActivityScope
    @Provides
    IRegisterProvider provideRegisterProvider() {
        return new RegisterProviderImpl();
    }
}
