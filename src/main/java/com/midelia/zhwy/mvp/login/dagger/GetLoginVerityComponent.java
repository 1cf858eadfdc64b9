/*
 * Activity-scoped Dagger component that injects GetLoginVerityActivity using the bindings declared
 * in LoginModule.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.login.GetLoginVerityActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class)
public interface GetLoginVerityComponent {
    void inject(GetLoginVerityActivity activity);
}
