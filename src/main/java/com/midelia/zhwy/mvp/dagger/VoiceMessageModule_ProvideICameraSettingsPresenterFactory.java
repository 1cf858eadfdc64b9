package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.IVoiceMessagePresenter;

import dagger.internal.Factory;

public final class VoiceMessageModule_ProvideICameraSettingsPresenterFactory implements Factory<IVoiceMessagePresenter> {
  private final VoiceMessageModule module;

  public VoiceMessageModule_ProvideICameraSettingsPresenterFactory(VoiceMessageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IVoiceMessagePresenter get() {
    IVoiceMessagePresenter provided = module.provideICameraSettingsPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IVoiceMessagePresenter> create(VoiceMessageModule module) {
    return new VoiceMessageModule_ProvideICameraSettingsPresenterFactory(module);
  }
}
