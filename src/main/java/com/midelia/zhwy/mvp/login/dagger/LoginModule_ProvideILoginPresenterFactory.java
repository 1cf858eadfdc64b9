/*
 * Dagger factory that calls LoginModule.provideILoginPresenter on every get and caches nothing. A
 * null result becomes a NullPointerException.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.presenter.ILoginPresenter;

import dagger.internal.Factory;

public final class LoginModule_ProvideILoginPresenterFactory implements Factory<ILoginPresenter> {
  private final LoginModule module;

  public LoginModule_ProvideILoginPresenterFactory(LoginModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ILoginPresenter get() {
    ILoginPresenter provided = module.provideILoginPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILoginPresenter> create(LoginModule module) {
    return new LoginModule_ProvideILoginPresenterFactory(module);
  }
}
