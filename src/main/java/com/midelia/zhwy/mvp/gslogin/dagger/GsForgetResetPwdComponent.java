/*
 * Dagger component whose inject fills a GsForgetPwResetPwActivity's @Inject members from
 * ForgetPwdModule bindings.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.gslogin.GsForgetPwResetPwActivity;
import com.midelia.zhwy.mvp.login.dagger.ForgetPwdModule;

import dagger.Component;

@ActivityScope
@Component(modules = ForgetPwdModule.class)
public interface GsForgetResetPwdComponent {
    void inject(GsForgetPwResetPwActivity activity);
}
