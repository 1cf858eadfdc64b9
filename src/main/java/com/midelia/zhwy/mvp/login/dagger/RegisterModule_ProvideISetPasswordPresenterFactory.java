/*
 * Dagger factory that calls RegisterModule.provideISetPasswordPresenter on every get, without
 * caching. A null result becomes a NullPointerException.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;

import dagger.internal.Factory;

public final class RegisterModule_ProvideISetPasswordPresenterFactory implements Factory<ISetPasswordPresenter> {
  private final RegisterModule module;

  public RegisterModule_ProvideISetPasswordPresenterFactory(RegisterModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ISetPasswordPresenter get() {
    ISetPasswordPresenter provided = module.provideISetPasswordPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISetPasswordPresenter> create(RegisterModule module) {
    return new RegisterModule_ProvideISetPasswordPresenterFactory(module);
  }
}
