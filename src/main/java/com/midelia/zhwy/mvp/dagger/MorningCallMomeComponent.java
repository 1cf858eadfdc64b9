/*
 * Dagger interface that injects MorningCallMomeActivity using MorningCallMomeModule's bindings
 * under the same activity scope.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.MorningCallMomeActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MorningCallMomeModule.class)
public interface MorningCallMomeComponent {
    void inject(MorningCallMomeActivity mainActivity);
}
