/*
 * Dagger interface whose generated implementation injects FeedbackActivity using bindings from
 * FeedbackModule.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.FeedbackActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FeedbackModule.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);
}
