/*
 * Activity-scoped Dagger component that injects RegisterSetPwActivity with the set-password
 * presenter and contract from RegisterModule.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.login.RegisterSetPwActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class)
public interface RegisterSetPwComponent {
    void inject(RegisterSetPwActivity registerSetPwActivity);
}
