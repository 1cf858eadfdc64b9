/*
 * Wraps MainTabModule so a component can request IMainTabActivityPresenter through get(), which
 * calls the module each time and rejects null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.IMainTabActivityPresenter;

import dagger.internal.Factory;

public final class MainTabModule_ProvideIMainTabPresenterFactory implements Factory<IMainTabActivityPresenter> {
  private final MainTabModule module;

  public MainTabModule_ProvideIMainTabPresenterFactory(MainTabModule module) {
    assert module != null;
    // Stored even when null if assertions are off.
    this.module = module;
  }

  @Override
  public IMainTabActivityPresenter get() {
    IMainTabActivityPresenter provided = module.provideIMainTabPresenter();
    if (provided == null) {
      // Thrown rather than returned, so callers never have to handle a null presenter.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMainTabActivityPresenter> create(MainTabModule module) {
    return new MainTabModule_ProvideIMainTabPresenterFactory(module);
  }
}
