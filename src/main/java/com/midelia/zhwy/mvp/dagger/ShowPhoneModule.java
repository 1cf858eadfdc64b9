/*
 * Supplies the show-phone view given to getInstant, a LoginProviderImpl as the data source, and a
 * presenter built from both. The private constructor leaves getInstant as the only way to create
 * the module.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.IShowPhoneContract;
import com.midelia.zhwy.mvp.data.ILoginProvider;
import com.midelia.zhwy.mvp.data.impl.LoginProviderImpl;
import com.midelia.zhwy.mvp.presenter.IShowPhonePresenter;
import com.midelia.zhwy.mvp.presenter.impl.ShowPhonePresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ShowPhoneModule {

    private IShowPhoneContract mView;

    private ShowPhoneModule(IShowPhoneContract view){
        this.mView = view;
    }

    @ActivityScope
    @Provides
    IShowPhonePresenter provideIShowPhonePresenter(){
        // The view comes first and the login provider second. The direct call gives the presenter
        // its own LoginProviderImpl, separate from the one bound for injection.
        return new ShowPhonePresenterImpl(provideIShowPhoneView(),provideILoginProvider());
    }

    @ActivityScope
    @Provides
    IShowPhoneContract provideIShowPhoneView(){return mView;}

    @ActivityScope
    @Provides
    ILoginProvider provideILoginProvider(){
        return new LoginProviderImpl();
    }

    public static ShowPhoneModule getInstant(IShowPhoneContract view){
        return new ShowPhoneModule(view);
    }
}
