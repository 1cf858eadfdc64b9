/*
 * Source of the voice-control floating window's view, data provider and presenter.
 * DaggerVoiceControlFloatingWindowComponent asks only for the presenter, wrapping this module's
 * presenter factory in a scoped provider, so one presenter is kept per component instance.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.IVoiceControlFloatingWindowContract;
import com.midelia.zhwy.mvp.data.IVoiceControlFloatingWindowProvider;
import com.midelia.zhwy.mvp.data.impl.VoiceControlFloatingWindowProviderImpl;
import com.midelia.zhwy.mvp.presenter.IVoiceControlFloatingWindowPresenter;
import com.midelia.zhwy.mvp.presenter.impl.VoiceControlFloatingWindowPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class VoiceControlFloatingWindowModule {

    IVoiceControlFloatingWindowContract mView;


    /**
     * The constructor is private, so modules come from getInstant. The component builder rejects a
     * null module but does not check for a null view.
     */
    private VoiceControlFloatingWindowModule(IVoiceControlFloatingWindowContract view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    IVoiceControlFloatingWindowPresenter provideIVoiceControlFloatingWindowPresenter() {
        // The presenter gets a new provider from a direct call and the stored view, with the
        // provider first.
        return new VoiceControlFloatingWindowPresenterImpl(provideIVoiceControlFloatingWindowProvider(), provideIVoiceControlFloatingWindowView());
    }

    @ActivityScope
    @Provides
    IVoiceControlFloatingWindowContract provideIVoiceControlFloatingWindowView() {
        return mView;
    }

    @ActivityScope
    @Provides
    IVoiceControlFloatingWindowProvider provideIVoiceControlFloatingWindowProvider() {
        return new VoiceControlFloatingWindowProviderImpl();
    }

    public static VoiceControlFloatingWindowModule getInstant(IVoiceControlFloatingWindowContract view) {
        return new VoiceControlFloatingWindowModule(view);
    }
}
