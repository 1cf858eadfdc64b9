/*
 * Activity-scoped Dagger component that injects ForgetPwResetPwActivity using the presenters and
 * contract bound in ForgetPwdModule.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.login.ForgetPwResetPwActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ForgetPwdModule.class)
public interface ForgetResetPwdComponent {
    void inject(ForgetPwResetPwActivity activity);
}
