/*
 * Dagger interface that injects LianYaMainTabActivity using LianYaMainTabModule's activity-scoped
 * bindings.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.LianYaMainTabActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LianYaMainTabModule.class)
public interface LianYaMainTabComponent {
    void inject(LianYaMainTabActivity mainActivity);
}
