/*
 * Activity-scoped Dagger component that injects LoginActivity using the login presenter and
 * contracts bound in LoginModule.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.login.LoginActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity loginActivity);

}
