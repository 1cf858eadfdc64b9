/*
 * Dagger interface that injects MorningCallIndexActivity with bindings from
 * MorningCallIndexModule, sharing its activity scope.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.MorningCallIndexActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MorningCallIndexModule.class)
public interface MorningCallIndexComponent {
    void inject(MorningCallIndexActivity mainActivity);
}
