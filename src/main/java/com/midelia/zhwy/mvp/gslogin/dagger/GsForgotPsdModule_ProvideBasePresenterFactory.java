/*
 * Dagger Factory over GsForgotPsdModule.provideBasePresenter. Each get calls the module again and
 * throws NullPointerException instead of returning null.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.gslogin.contract.GsForgotPsdContract;

import dagger.internal.Factory;

public final class GsForgotPsdModule_ProvideBasePresenterFactory implements Factory<GsForgotPsdContract.BasePresenter> {
  private final GsForgotPsdModule module;

  public GsForgotPsdModule_ProvideBasePresenterFactory(GsForgotPsdModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public GsForgotPsdContract.BasePresenter get() {
    GsForgotPsdContract.BasePresenter provided = module.provideBasePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GsForgotPsdContract.BasePresenter> create(GsForgotPsdModule module) {
    return new GsForgotPsdModule_ProvideBasePresenterFactory(module);
  }
}
