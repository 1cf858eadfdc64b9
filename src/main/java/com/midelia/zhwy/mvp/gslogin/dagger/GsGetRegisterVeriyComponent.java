/*
 * Dagger component that injects GsRegisterActivity from RegisterModule, which
 * GsRegisterSetPwComponent also uses.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.gslogin.GsRegisterActivity;
import com.midelia.zhwy.mvp.login.dagger.RegisterModule;

import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class)
public interface GsGetRegisterVeriyComponent {
    void inject(GsRegisterActivity activity);
}
