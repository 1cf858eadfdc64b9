/*
 * Declares injection for VoiceControlFloatingWindowActivity.
 * DaggerVoiceControlFloatingWindowComponent implements it and requires a
 * VoiceControlFloatingWindowModule before build.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.VoiceControlFloatingWindowActivity;

import dagger.Component;

@ActivityScope
@Component(modules = VoiceControlFloatingWindowModule.class)
public interface VoiceControlFloatingWindowComponent {

    void inject(VoiceControlFloatingWindowActivity activity);
}
