/*
 * Dagger component that injects GsLoginActivity from LoginModule, the module the two verify-screen
 * components also use.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.gslogin.GsLoginActivity;
import com.midelia.zhwy.mvp.login.dagger.LoginModule;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class)
public interface GsLoginComponent {
    void inject(GsLoginActivity activity);
}
