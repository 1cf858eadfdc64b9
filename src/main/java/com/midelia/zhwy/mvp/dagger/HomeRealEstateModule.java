/*
 * Provides the home real-estate view captured by getInstant, a new HomeRealEstateProviderImpl, and
 * a presenter that combines them. Because the constructor is private, getInstant is the only way
 * to create the module.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.IHomeRealEstateContract;
import com.midelia.zhwy.mvp.data.IHomeRealEstateProvider;
import com.midelia.zhwy.mvp.data.impl.HomeRealEstateProviderImpl;
import com.midelia.zhwy.mvp.presenter.IHomeRealEstatePersenter;
import com.midelia.zhwy.mvp.presenter.impl.HomeRealEstatePresenterImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Module
 */
@Module
public class HomeRealEstateModule {

    IHomeRealEstateContract mView;


    private HomeRealEstateModule(IHomeRealEstateContract view){
        this.mView = view;
    }

    @ActivityScope
    @Provides
    IHomeRealEstatePersenter provideIHomeRealEstatePresenter(){
        // The presenter receives the provider first and the view second. Calling the provide
        // method directly gives it a provider instance apart from the one Dagger keeps for the
        // scope.
        return new HomeRealEstatePresenterImpl(provideIHomeRealEstateProvider(),provideIHomeRealEstateView());
    }

    @ActivityScope
    @Provides
    IHomeRealEstateContract provideIHomeRealEstateView(){return mView;}

    @ActivityScope
    @Provides
    IHomeRealEstateProvider provideIHomeRealEstateProvider(){return new HomeRealEstateProviderImpl();}

    public static HomeRealEstateModule getInstant(IHomeRealEstateContract view){
        return new HomeRealEstateModule(view);
    }
}
