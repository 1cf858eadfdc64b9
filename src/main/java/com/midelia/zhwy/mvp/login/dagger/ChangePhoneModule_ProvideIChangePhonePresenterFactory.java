/*
 * Dagger factory that calls ChangePhoneModule.provideIChangePhonePresenter on every get, without
 * caching. It rejects a null result with a NullPointerException.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.presenter.IChangePhonePresenter;

import dagger.internal.Factory;

public final class ChangePhoneModule_ProvideIChangePhonePresenterFactory implements Factory<IChangePhonePresenter> {
  private final ChangePhoneModule module;

  public ChangePhoneModule_ProvideIChangePhonePresenterFactory(ChangePhoneModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IChangePhonePresenter get() {
    IChangePhonePresenter provided = module.provideIChangePhonePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IChangePhonePresenter> create(ChangePhoneModule module) {
    return new ChangePhoneModule_ProvideIChangePhonePresenterFactory(module);
  }
}
