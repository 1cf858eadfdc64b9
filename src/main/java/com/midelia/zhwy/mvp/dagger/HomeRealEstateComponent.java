/*
 * Declares the inject method Dagger implements for HomeRealEstateActivity, drawing bindings from
 * HomeRealEstateModule under activity scope.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.HomeRealEstateActivity;

import dagger.Component;

/**
 * Component
 */
@ActivityScope
@Component(modules = HomeRealEstateModule.class)
public interface HomeRealEstateComponent {
    void inject(HomeRealEstateActivity mainActivity);
}
