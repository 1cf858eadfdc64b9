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


    /**
     * Private, so build the module through getInstant. The view is stored unchecked.
     */
    private HomeRealEstateModule(IHomeRealEstateContract view){
        this.mView = view;
    }

    /**
     * Dagger binds by return type, not by method name. These CameraSettings-named methods
     * therefore supply the HomeRealEstate presenter, view and provider.
     */
    @ActivityScope
    @Provides
    IHomeRealEstatePersenter provideICameraSettingsPresenter(){
        // Direct calls bypass scoping, so the presenter gets a fresh provider. Argument order is
        // provider, then view.
        return new HomeRealEstatePresenterImpl(provideICameraSettingsProvider(),provideICameraSettingsView());
    }

    @ActivityScope
    @Provides
    IHomeRealEstateContract provideICameraSettingsView(){return mView;}

    @ActivityScope
    @Provides
    IHomeRealEstateProvider provideICameraSettingsProvider(){return new HomeRealEstateProviderImpl();}

    public static HomeRealEstateModule getInstant(IHomeRealEstateContract view){
        return new HomeRealEstateModule(view);
    }
}
