/*
 * Dagger component that injects GsSettingActivity with bindings from GsSettingModule, including
 * its settings presenter.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.gslogin.GsSettingActivity;

import dagger.Component;

@ActivityScope
@Component(modules = GsSettingModule.class)
public interface GsSettingComponent {
    void inject(GsSettingActivity activity);
}
