/*
 * Supplies the MorningCallMome view given to getInstant, a new MorningCallMomeProviderImpl, and a
 * presenter wired from them. getInstant is the sole factory because the constructor is private.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.IMorningCallMomeContract;
import com.midelia.zhwy.mvp.data.IMorningCallMomeProvider;
import com.midelia.zhwy.mvp.data.impl.MorningCallMomeProviderImpl;
import com.midelia.zhwy.mvp.presenter.IMorningCallMomePresenter;
import com.midelia.zhwy.mvp.presenter.impl.MorningCallMomePresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class MorningCallMomeModule {

    IMorningCallMomeContract mView;


    private MorningCallMomeModule(IMorningCallMomeContract view){
        this.mView = view;
    }

    @ActivityScope
    @Provides
    IMorningCallMomePresenter provideIMorningCallMomePresenter(){
        // The provider is passed first and the view second. Each call of this method builds a new
        // provider, while the activity scope has Dagger keep one presenter per component.
        return new MorningCallMomePresenterImpl(provideIMorningCallMomeProvider(),provideIMorningCallMomeView());
    }

    @ActivityScope
    @Provides
    IMorningCallMomeContract provideIMorningCallMomeView(){return mView;}

    @ActivityScope
    @Provides
    IMorningCallMomeProvider provideIMorningCallMomeProvider(){return new MorningCallMomeProviderImpl();}

    public static MorningCallMomeModule getInstant(IMorningCallMomeContract view){
        return new MorningCallMomeModule(view);
    }

}
