/*
 * Builds the walking-track screen's presenter from the view given to getInstant() and a new
 * WalkingTrackProviderImpl, exposing each piece as an activity-scoped binding.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.IWalkingTrackContract;
import com.midelia.zhwy.mvp.data.IWalkingTrackProvider;
import com.midelia.zhwy.mvp.data.impl.WalkingTrackProviderImpl;
import com.midelia.zhwy.mvp.presenter.IWalkingTrackPresenter;
import com.midelia.zhwy.mvp.presenter.impl.WalkingTrackPresenterImpl;

import dagger.Module;
import dagger.Provides;

/**
 * 行走轨迹module
 */
@Module
public class WalkingTrackModule {

    IWalkingTrackContract mView;

    private WalkingTrackModule(IWalkingTrackContract view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    IWalkingTrackPresenter provideIWalkingTrackPresenter() {
        // Direct method calls bypass Dagger, so every call here creates a fresh data provider and
        // passes this module's mView.
        return new WalkingTrackPresenterImpl(provideIWalkingTrackProvider(), provideIWalkingTrackView());
    }

    @ActivityScope
    @Provides
    IWalkingTrackContract provideIWalkingTrackView() {
        return mView;
    }

    @ActivityScope
    @Provides
    IWalkingTrackProvider provideIWalkingTrackProvider() {
        return new WalkingTrackProviderImpl();
    }

    /**
     * The only way to obtain a module, because the constructor is private.
     */
    public static WalkingTrackModule getInstant(IWalkingTrackContract view) {
        return new WalkingTrackModule(view);
    }
}
