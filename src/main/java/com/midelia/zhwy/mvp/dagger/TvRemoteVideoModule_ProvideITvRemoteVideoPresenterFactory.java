/*
 * Backs the presenter binding in DaggerTvRemoteVideoComponent, where a ScopedProvider ensures
 * get() below runs only once per component. Each run calls the module and refuses null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.ITvRemoteVideoPresenter;

import dagger.internal.Factory;

public final class TvRemoteVideoModule_ProvideITvRemoteVideoPresenterFactory implements Factory<ITvRemoteVideoPresenter> {
  private final TvRemoteVideoModule module;

  public TvRemoteVideoModule_ProvideITvRemoteVideoPresenterFactory(TvRemoteVideoModule module) {
    assert module != null;
    // Kept final; with assertions off a null module is stored and fails at get().
    this.module = module;
  }

  @Override
  public ITvRemoteVideoPresenter get() {
    ITvRemoteVideoPresenter provided = module.provideITvRemoteVideoPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ITvRemoteVideoPresenter> create(TvRemoteVideoModule module) {
    return new TvRemoteVideoModule_ProvideITvRemoteVideoPresenterFactory(module);
  }
}
