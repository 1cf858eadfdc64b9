/*
 * Activity-scoped Dagger component that fills GetForgetPwdVerityActivity's injected fields from
 * ForgetPwdModule, the same module the reset-password component uses.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.login.GetForgetPwdVerityActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ForgetPwdModule.class)
public interface GetForgetPwdVerityComponent {
    void inject(GetForgetPwdVerityActivity activity);
}
