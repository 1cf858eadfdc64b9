/*
 * Factory that turns GSWLTabModule.provideIMainTabPresenter() into a Provider-style get(), failing
 * with NullPointerException when the module returns null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.IMainTabActivityPresenter;

import dagger.internal.Factory;

public final class GSWLTabModule_ProvideIMainTabPresenterFactory implements Factory<IMainTabActivityPresenter> {
  private final GSWLTabModule module;

  public GSWLTabModule_ProvideIMainTabPresenterFactory(GSWLTabModule module) {
    // Only checked when JVM assertions are on.
    assert module != null;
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
   * Same as calling the constructor; the components in this package obtain their factories this
   * way.
   */
  public static Factory<IMainTabActivityPresenter> create(GSWLTabModule module) {
    return new GSWLTabModule_ProvideIMainTabPresenterFactory(module);
  }
}
