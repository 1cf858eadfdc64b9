/*
 * Activity-scoped interface whose inject() DaggerWalkingTrackComponent implements using
 * WalkingTrackModule.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.WalkingTrackActivity;

import dagger.Component;

@ActivityScope
@Component(modules = WalkingTrackModule.class)
public interface WalkingTrackComponent {
    void inject(WalkingTrackActivity activity);
}
