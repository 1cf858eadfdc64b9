/*
 * Provides the settings view passed to the public constructor, and a GsSettingPresenterImpl built
 * around that same view.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.gslogin.contract.GsSettingContract;
import com.midelia.zhwy.mvp.gslogin.presenter.GsSettingPresenterImpl;

import dagger.Provides;

@dagger.Module
public class GsSettingModule {

    GsSettingContract.BaseView contract;

    public GsSettingModule(GsSettingContract.BaseView contract) {
        this.contract = contract;
    }

    @ActivityScope
    @Provides
    GsSettingContract.BaseView provideContract() {
        return contract;
    }

    @ActivityScope
    @Provides
    GsSettingContract.BasePresenter provideBasePresenter() {
        // Reads the field directly, so the presenter and provideContract share one view object.
        return new GsSettingPresenterImpl(contract);
    }

}
