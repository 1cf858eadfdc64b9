/*
 * Dagger factory that calls ForgetPwdModule.provideIHandlerVerityPresenter on every get and caches
 * nothing. A null result is turned into a NullPointerException.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;

import dagger.internal.Factory;

public final class ForgetPwdModule_ProvideIHandlerVerityPresenterFactory implements Factory<IHandleVerityPresenter> {
  private final ForgetPwdModule module;

  public ForgetPwdModule_ProvideIHandlerVerityPresenterFactory(ForgetPwdModule module) {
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

  public static Factory<IHandleVerityPresenter> create(ForgetPwdModule module) {
    return new ForgetPwdModule_ProvideIHandlerVerityPresenterFactory(module);
  }
}
