/*
 * Supplies the voice-message presenter, its view and its data provider to a Dagger graph. The
 * constructor is private, so callers get the module through getInstant with the view, which the
 * module keeps and passes into the presenter.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.IVoiceMessagContract;
import com.midelia.zhwy.mvp.data.IVoiceMessageProvider;
import com.midelia.zhwy.mvp.data.impl.VoiceMessageProviderImpl;
import com.midelia.zhwy.mvp.presenter.IVoiceMessagePresenter;
import com.midelia.zhwy.mvp.presenter.impl.VoiceMessagePresenterImpl;

import dagger.Provides;

/**
 * 语音留言module
 *
 */
@dagger.Module
public class VoiceMessageModule {
    /**
     * Set once by the constructor and returned unchanged by provideIVoiceMessageView.
     */
    IVoiceMessagContract mView;

    private VoiceMessageModule(IVoiceMessagContract view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    IVoiceMessagePresenter provideIVoiceMessagePresenter() {
        // Calls the sibling provide methods directly instead of taking them as parameters, so each
        // call builds a new VoiceMessageProviderImpl for this presenter.
        return new VoiceMessagePresenterImpl(provideIVoiceMessageView(), provideIVoiceMessageProvider());
    }

    @ActivityScope
    @Provides
    IVoiceMessagContract provideIVoiceMessageView() {
        return mView;
    }

    @ActivityScope
    @Provides
    IVoiceMessageProvider provideIVoiceMessageProvider() {
        return new VoiceMessageProviderImpl();
    }

    public static VoiceMessageModule getInstant(IVoiceMessagContract view){
        return new VoiceMessageModule(view);
    }
}
