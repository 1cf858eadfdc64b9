/*
 * A Dagger component under ActivityScope whose inject fills a CLifeHomeActivity from
 * CLifeHomeModule.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.ui.clife.CLifeHomeActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CLifeHomeModule.class)
public interface CLifeHomeComponent {
    void inject(CLifeHomeActivity clifeHomeActivity);
}
