/*
 * Binds a main-tab view, a new MainTabProvider and a GSWL presenter for GSWLMainActivity. The
 * public constructor takes the view directly.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.IMainTabContract;
import com.midelia.zhwy.mvp.data.IMainTabProvider;
import com.midelia.zhwy.mvp.data.impl.MainTabProvider;
import com.midelia.zhwy.mvp.presenter.IMainTabActivityPresenter;
import com.midelia.zhwy.mvp.presenter.impl.GSWLMainTabActivityPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class GSWLTabModule {
    IMainTabContract contract;

    public GSWLTabModule(IMainTabContract contract){
        this.contract=contract;
    }

    @ActivityScope
    @Provides
    IMainTabContract provideIMainTabContract(){ return contract;}

    @ActivityScope
    @Provides
    IMainTabProvider provideIMainTabProvider(){ return new MainTabProvider();}

    @ActivityScope
    @Provides
    IMainTabActivityPresenter provideIMainTabPresenter(){ return  new GSWLMainTabActivityPresenterImpl(contract, provideIMainTabProvider());}
}
