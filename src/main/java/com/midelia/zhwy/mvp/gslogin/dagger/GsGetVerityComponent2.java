/*
 * Same shape as GsGetVerityComponent but targets GsVerityActivity2. Each component instance keeps
 * its own @ActivityScope objects.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.gslogin.GsVerityActivity2;
import com.midelia.zhwy.mvp.login.dagger.LoginModule;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class)
public interface GsGetVerityComponent2 {
    void inject(GsVerityActivity2 activity);
}
