/*
 * Dagger component that injects GsVerityActivity using LoginModule, the same module behind
 * GsLoginComponent and GsGetVerityComponent2.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.gslogin.GsVerityActivity;
import com.midelia.zhwy.mvp.login.dagger.LoginModule;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class)
public interface GsGetVerityComponent {
    void inject(GsVerityActivity activity);
}
