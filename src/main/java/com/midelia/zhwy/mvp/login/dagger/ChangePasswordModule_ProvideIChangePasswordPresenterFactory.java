/*
 * Dagger factory that calls ChangePasswordModule.provideIChangePasswordPresenter on every get and
 * caches nothing, so each call returns whatever the module returns. A null from the module becomes
 * a NullPointerException.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.presenter.IChangePasswordPresenter;

import dagger.internal.Factory;

public final class ChangePasswordModule_ProvideIChangePasswordPresenterFactory implements Factory<IChangePasswordPresenter> {
  private final ChangePasswordModule module;

  public ChangePasswordModule_ProvideIChangePasswordPresenterFactory(ChangePasswordModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IChangePasswordPresenter get() {
    IChangePasswordPresenter provided = module.provideIChangePasswordPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IChangePasswordPresenter> create(ChangePasswordModule module) {
    return new ChangePasswordModule_ProvideIChangePasswordPresenterFactory(module);
  }
}
