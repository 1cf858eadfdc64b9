/*
 * Supplies IVoiceMessagePresenter to DaggerVoiceMessageComponent, which caches the first instance;
 * get() delegates to VoiceMessageModule and throws if the module returns null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.IVoiceMessagePresenter;

import dagger.internal.Factory;

public final class VoiceMessageModule_ProvideIVoiceMessagePresenterFactory implements Factory<IVoiceMessagePresenter> {
  private final VoiceMessageModule module;

  public VoiceMessageModule_ProvideIVoiceMessagePresenterFactory(VoiceMessageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IVoiceMessagePresenter get() {
    // No state changes here, so repeated calls simply ask the module again.
    IVoiceMessagePresenter provided = module.provideIVoiceMessagePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Used by the component's initialize().
   */
  public static Factory<IVoiceMessagePresenter> create(VoiceMessageModule module) {
    return new VoiceMessageModule_ProvideIVoiceMessagePresenterFactory(module);
  }
}
