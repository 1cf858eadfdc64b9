/*
 * Activity-scoped Dagger component that injects ShowPhoneActivity. Unlike the other components in
 * this package, its module ShowPhoneModule comes from the shared dagger package.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.dagger.ShowPhoneModule;
import com.midelia.zhwy.mvp.login.ShowPhoneActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ShowPhoneModule.class)
public interface ShowPhoneComponent {
    void inject(ShowPhoneActivity mShowPhoneActivity);
}
