/*
 * Links DaggerWalkingTrackComponent and WalkingTrackModule: the component caches what get()
 * returns, and get() lets the module build a presenter, failing on null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.IWalkingTrackPresenter;

import dagger.internal.Factory;

public final class WalkingTrackModule_ProvideIWalkingTrackPresenterFactory implements Factory<IWalkingTrackPresenter> {
  private final WalkingTrackModule module;

  public WalkingTrackModule_ProvideIWalkingTrackPresenterFactory(WalkingTrackModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IWalkingTrackPresenter get() {
    // Every call builds a new presenter and data provider inside the module; the caller's scoping
    // decides how often that happens.
    IWalkingTrackPresenter provided = module.provideIWalkingTrackPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWalkingTrackPresenter> create(WalkingTrackModule module) {
    return new WalkingTrackModule_ProvideIWalkingTrackPresenterFactory(module);
  }
}
