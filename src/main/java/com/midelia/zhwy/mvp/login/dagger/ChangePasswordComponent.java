/*
 * Declares the activity-scoped Dagger component that fills a ChangePasswordActivity's injected
 * members from ChangePasswordModule.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.login.ChangePasswordActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ChangePasswordModule.class)
public interface ChangePasswordComponent {

    void inject(ChangePasswordActivity contract);
}
