/*
 * Declares an activity-scoped component over GsChangePasswordModule whose only method injects a
 * GsChangePasswordActivity.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.gslogin.GsChangePasswordActivity;

import dagger.Component;

@ActivityScope
@Component(modules = GsChangePasswordModule.class)
public interface GsChangePasswordComponent {
    void inject(GsChangePasswordActivity activity);
}
