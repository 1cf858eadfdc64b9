/*
 * Exposes VoiceControlFloatingWindowModule's presenter method as a Dagger Factory of
 * IVoiceControlFloatingWindowPresenter. get() makes a fresh call into the module every time, with
 * no caching. A null result becomes a NullPointerException, so consumers never see null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.IVoiceControlFloatingWindowPresenter;
import dagger.internal.Factory;

public final class VoiceControlFloatingWindowModule_ProvideIVoiceControlFloatingWindowPresenterFactory implements Factory<IVoiceControlFloatingWindowPresenter> {
  private final VoiceControlFloatingWindowModule module;

  public VoiceControlFloatingWindowModule_ProvideIVoiceControlFloatingWindowPresenterFactory(VoiceControlFloatingWindowModule module) {
    assert module != null;
    // Assertions are off by default in Java, so a null module passes here and fails on the first
    // get().
    this.module = module;
  }

  @Override
  public IVoiceControlFloatingWindowPresenter get() {
    IVoiceControlFloatingWindowPresenter provided = module.provideIVoiceControlFloatingWindowPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IVoiceControlFloatingWindowPresenter> create(VoiceControlFloatingWindowModule module) {
    return new VoiceControlFloatingWindowModule_ProvideIVoiceControlFloatingWindowPresenterFactory(module);
  }
}
