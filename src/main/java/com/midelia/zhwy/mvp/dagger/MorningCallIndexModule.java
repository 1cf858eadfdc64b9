/*
 * Provides the morning-call index view fixed at getInstant, a new MorningCallIndexProviderImpl,
 * and a presenter made from both. The private constructor makes getInstant the only way to create
 * the module.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.IMorningCallIndexContract;
import com.midelia.zhwy.mvp.data.IMorningCallIndexProvider;
import com.midelia.zhwy.mvp.data.impl.MorningCallIndexProviderImpl;
import com.midelia.zhwy.mvp.presenter.IMorningCallIndexPresenter;
import com.midelia.zhwy.mvp.presenter.impl.MorningCallIndexPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class MorningCallIndexModule {

    IMorningCallIndexContract mView;


    private MorningCallIndexModule(IMorningCallIndexContract view){
        this.mView = view;
    }

    @ActivityScope
    @Provides
    IMorningCallIndexPresenter provideIMorningCallIndexPresenter(){
        // The arguments go provider, then view. The direct provide calls bypass Dagger, so this
        // presenter's provider is created here and not shared with other injection sites.
        return new MorningCallIndexPresenterImpl(provideIMorningCallIndexProvider(),provideIMorningCallIndexView());
    }

    @ActivityScope
    @Provides
    IMorningCallIndexContract provideIMorningCallIndexView(){return mView;}

    @ActivityScope
    @Provides
    IMorningCallIndexProvider provideIMorningCallIndexProvider(){return new MorningCallIndexProviderImpl();}

    public static MorningCallIndexModule getInstant(IMorningCallIndexContract view){
        return new MorningCallIndexModule(view);
    }

}
