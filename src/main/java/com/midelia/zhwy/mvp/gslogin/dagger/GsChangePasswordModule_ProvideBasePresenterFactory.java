/*
 * Wraps a GsChangePasswordModule as a Dagger Factory for the change-password presenter. Each get
 * asks the module for a presenter and rejects null.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.gslogin.contract.GsChangePsdContract;

import dagger.internal.Factory;

public final class GsChangePasswordModule_ProvideBasePresenterFactory implements Factory<GsChangePsdContract.BasePresenter> {
  private final GsChangePasswordModule module;

  public GsChangePasswordModule_ProvideBasePresenterFactory(GsChangePasswordModule module) {
    // The assert runs only when assertions are enabled. Otherwise a null module shows up later, as
    // a NullPointerException inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public GsChangePsdContract.BasePresenter get() {
    // Nothing is cached here, so every get makes the module build a new presenter.
    GsChangePsdContract.BasePresenter provided = module.provideBasePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GsChangePsdContract.BasePresenter> create(GsChangePasswordModule module) {
    return new GsChangePasswordModule_ProvideBasePresenterFactory(module);
  }
}
