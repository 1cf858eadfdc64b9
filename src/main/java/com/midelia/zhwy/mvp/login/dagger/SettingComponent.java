/*
 * Activity-scoped Dagger component that injects SettingActivity using the settings contract and
 * presenter from SettingModule.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.login.SettingActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity mSetActivity);
}
