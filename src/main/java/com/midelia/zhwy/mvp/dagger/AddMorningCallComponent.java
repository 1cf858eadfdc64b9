/*
 * A Dagger component under ActivityScope that injects an AddMorningCallActivity from
 * AddMorningCallModule.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.AddMorningCallActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AddMorningCallModule.class)
public interface AddMorningCallComponent {
    void inject(AddMorningCallActivity addMorningCallActivity);
}
