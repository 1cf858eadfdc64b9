/*
 * Declares the activity-scoped injection entry point for DeviceBLESearchAcitivity, drawing its
 * bindings from DeviceBLESearchModule.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.DeviceBLESearchAcitivity;

import dagger.Component;

@ActivityScope
@Component(modules = DeviceBLESearchModule.class)
public interface DeviceBLESearchComponent {
    void inject(DeviceBLESearchAcitivity activity);
}
