/*
 * Dagger Factory that asks GsSettingModule for a settings presenter on each get, and throws
 * NullPointerException rather than returning null.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.gslogin.contract.GsSettingContract;

import dagger.internal.Factory;

public final class GsSettingModule_ProvideBasePresenterFactory implements Factory<GsSettingContract.BasePresenter> {
  private final GsSettingModule module;

  public GsSettingModule_ProvideBasePresenterFactory(GsSettingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GsSettingContract.BasePresenter get() {
    // Nothing is cached here, so each get makes the module construct a new GsSettingPresenterImpl.
    GsSettingContract.BasePresenter provided = module.provideBasePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GsSettingContract.BasePresenter> create(GsSettingModule module) {
    return new GsSettingModule_ProvideBasePresenterFactory(module);
  }
}
