/*
 * Wraps CLifeHomeModule as a Factory whose get() asks the module for a fresh presenter on every
 * call and throws a NullPointerException if the module returns null. create only builds the
 * wrapper and does not call the module.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.ICLifeHomePresenter;

import dagger.internal.Factory;

public final class CLifeHomeModule_ProvideICLifeHomePresenterFactory implements Factory<ICLifeHomePresenter> {
  private final CLifeHomeModule module;

  public CLifeHomeModule_ProvideICLifeHomePresenterFactory(CLifeHomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICLifeHomePresenter get() {
    ICLifeHomePresenter provided = module.provideICLifeHomePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICLifeHomePresenter> create(CLifeHomeModule module) {
    return new CLifeHomeModule_ProvideICLifeHomePresenterFactory(module);
  }
}
