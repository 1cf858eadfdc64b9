/*
 * Dagger component that injects GsRegisterSetPwActivity from RegisterModule, the module
 * GsGetRegisterVeriyComponent also uses for GsRegisterActivity.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.gslogin.GsRegisterSetPwActivity;
import com.midelia.zhwy.mvp.login.dagger.RegisterModule;

import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class)
public interface GsRegisterSetPwComponent {
    void inject(GsRegisterSetPwActivity activity);
}
