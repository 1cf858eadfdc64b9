/*
 * Lets Dagger inject GSWLMainActivity from GSWLTabModule; its scope matches the module's scoped
 * bindings.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.GSWLMainActivity;

import dagger.Component;

@ActivityScope
@Component(modules = GSWLTabModule.class)
public interface GSWLMainTabComponent {
    void inject(GSWLMainActivity mainActivity);
}
