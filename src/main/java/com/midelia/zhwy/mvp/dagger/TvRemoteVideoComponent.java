/*
 * Declares the single injection method implemented by DaggerTvRemoteVideoComponent; callers obtain
 * an instance through that class's builder.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.ui.TvRemoteVideoReQuestActivity;

import dagger.Component;

/**
 * TV call screen: its presenter comes from TvRemoteVideoModule, one per component.
 */
@ActivityScope
@Component(modules = TvRemoteVideoModule.class)
public interface TvRemoteVideoComponent {
    void inject(TvRemoteVideoReQuestActivity activity);
}
