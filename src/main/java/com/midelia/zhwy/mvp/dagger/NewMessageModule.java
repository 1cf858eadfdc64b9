/*
 * Binds the new-message reminder view passed to the public constructor, a new
 * NewMessageRemindProvider, and a presenter made from them.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.INewMessageRemindContract;
import com.midelia.zhwy.mvp.data.INewMessageRemindProvider;
import com.midelia.zhwy.mvp.data.impl.NewMessageRemindProvider;
import com.midelia.zhwy.mvp.presenter.INewMessageRemindPresenter;
import com.midelia.zhwy.mvp.presenter.impl.NewMessageRemindPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class NewMessageModule {
    INewMessageRemindContract contract;

    public NewMessageModule(INewMessageRemindContract contract){
        this.contract=contract;
    }

    @ActivityScope
    @Provides
    INewMessageRemindContract provideINewMessageContract(){ return contract;}

    @ActivityScope
    @Provides
    INewMessageRemindProvider provideINewMessageProvider(){ return new NewMessageRemindProvider();}

    @ActivityScope
    @Provides
    INewMessageRemindPresenter provideINewMessagePresenter(){ return  new NewMessageRemindPresenterImpl(provideINewMessageProvider(), contract);}
}
