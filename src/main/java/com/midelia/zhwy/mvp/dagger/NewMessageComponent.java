/*
 * Dagger interface that injects NewMessageRemindActivity using NewMessageModule's activity-scoped
 * bindings.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.NewMessageRemindActivity;

import dagger.Component;

@ActivityScope
@Component(modules = NewMessageModule.class)
public interface NewMessageComponent {
    void inject(NewMessageRemindActivity mainActivity);
}
