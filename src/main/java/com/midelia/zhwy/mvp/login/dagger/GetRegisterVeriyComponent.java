/*
 * Activity-scoped Dagger component that injects GetRegisterVeriyActivity with the presenters and
 * contract that RegisterModule provides.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.login.GetRegisterVeriyActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class)
public interface GetRegisterVeriyComponent {

    void inject(GetRegisterVeriyActivity activity);
}
