/*
 * Dagger module for the settings screen. It holds the settings contract given to its constructor,
 * exposes it as a binding, and builds a SettingPresenterImpl around that same contract instance.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.contract.ISettingContract;
import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.login.presenter.SettingPresenterImpl;
import com.midelia.zhwy.mvp.presenter.ISettingPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {

    ISettingContract contract;

    public SettingModule(ISettingContract contract) {
        this.contract = contract;
    }

    @ActivityScope
    @Provides
    ISettingContract provideISettingContract() {
        return contract;
    }

    @ActivityScope
    @Provides
    ISettingPresenter provideISettingPresenter() {
        return new SettingPresenterImpl(contract);
    }

}
