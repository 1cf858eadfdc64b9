/*
 * Feeds DaggerMorningCallMomeComponent, which wraps this factory in a ScopedProvider. Although
 * get() calls the module every time, the module's presenter method therefore runs only once per
 * component.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.IMorningCallMomePresenter;

import dagger.internal.Factory;

public final class MorningCallMomeModule_ProvideIMorningCallMomePresenterFactory implements Factory<IMorningCallMomePresenter> {
  private final MorningCallMomeModule module;

  public MorningCallMomeModule_ProvideIMorningCallMomePresenterFactory(MorningCallMomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IMorningCallMomePresenter get() {
    // Null from the module is turned into a NullPointerException rather than passed on.
    IMorningCallMomePresenter provided = module.provideIMorningCallMomePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMorningCallMomePresenter> create(MorningCallMomeModule module) {
    return new MorningCallMomeModule_ProvideIMorningCallMomePresenterFactory(module);
  }
}
