/*
 * Declares the activity-scoped Dagger component that fills a ChangePhoneActivity's injected
 * members from ChangePhoneModule.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.login.ChangePhoneActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ChangePhoneModule.class)
public interface ChangePhoneComponent {

    void inject(ChangePhoneActivity contract);
}
