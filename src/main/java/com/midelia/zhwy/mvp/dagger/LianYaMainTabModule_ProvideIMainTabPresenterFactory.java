/*
 * Bridges LianYaMainTabModule to Dagger: get() returns whatever IMainTabActivityPresenter the
 * module provides, after confirming it is not null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.IMainTabActivityPresenter;

import dagger.internal.Factory;

public final class LianYaMainTabModule_ProvideIMainTabPresenterFactory implements Factory<IMainTabActivityPresenter> {
  private final LianYaMainTabModule module;

  public LianYaMainTabModule_ProvideIMainTabPresenterFactory(LianYaMainTabModule module) {
    assert module != null;
    // The module reference is fixed at construction and shared by every later get() call.
    this.module = module;
  }

  @Override
  public IMainTabActivityPresenter get() {
    IMainTabActivityPresenter provided = module.provideIMainTabPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Wraps the constructor so callers can hold the result as a plain Factory.
   */
  public static Factory<IMainTabActivityPresenter> create(LianYaMainTabModule module) {
    return new LianYaMainTabModule_ProvideIMainTabPresenterFactory(module);
  }
}
