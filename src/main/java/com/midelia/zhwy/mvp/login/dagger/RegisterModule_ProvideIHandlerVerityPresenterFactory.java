/*
 * Dagger factory that calls RegisterModule.provideIHandlerVerityPresenter on every get, without
 * caching. A null result becomes a NullPointerException.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;

import dagger.internal.Factory;

public final class RegisterModule_ProvideIHandlerVerityPresenterFactory implements Factory<IHandleVerityPresenter> {
  private final RegisterModule module;

  public RegisterModule_ProvideIHandlerVerityPresenterFactory(RegisterModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IHandleVerityPresenter get() {
    IHandleVerityPresenter provided = module.provideIHandlerVerityPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IHandleVerityPresenter> create(RegisterModule module) {
    return new RegisterModule_ProvideIHandlerVerityPresenterFactory(module);
  }
}
