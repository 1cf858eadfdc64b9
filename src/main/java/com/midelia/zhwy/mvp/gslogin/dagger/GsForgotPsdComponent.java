/*
 * Dagger component whose inject fills a GsForgotPsdActivity's @Inject members from
 * GsForgotPsdModule's provide methods.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.gslogin.GsForgotPsdActivity;

import dagger.Component;

@ActivityScope
@Component(modules = GsForgotPsdModule.class)
public interface GsForgotPsdComponent {
    void inject(GsForgotPsdActivity activity);
}
