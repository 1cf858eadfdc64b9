/*
 * Dagger interface that injects MainTabActivity from MainTabModule under activity scope.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.MainTabActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MainTabModule.class)
public interface MainTabComponent {
    void inject(MainTabActivity mainActivity);
}
