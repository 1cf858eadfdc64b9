package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.ITvRemoteVideoPresenter;

import dagger.internal.Factory;

public final class TvRemoteVideoModule_ProvideICameraSettingsPresenterFactory implements Factory<ITvRemoteVideoPresenter> {
  private final TvRemoteVideoModule module;

  public TvRemoteVideoModule_ProvideICameraSettingsPresenterFactory(TvRemoteVideoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ITvRemoteVideoPresenter get() {
    ITvRemoteVideoPresenter provided = module.provideICameraSettingsPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ITvRemoteVideoPresenter> create(TvRemoteVideoModule module) {
    return new TvRemoteVideoModule_ProvideICameraSettingsPresenterFactory(module);
  }
}
