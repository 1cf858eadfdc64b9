/*
 * Dagger interface that injects ShunKangDaMainTabActivity from ShunKangDaMainTabModule under the
 * shared activity scope.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.ShunKangDaMainTabActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ShunKangDaMainTabModule.class)
public interface ShunKangDaMainTabComponent {
    void inject(ShunKangDaMainTabActivity mainActivity);
}
