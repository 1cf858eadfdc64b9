/*
 * Dagger factory that calls SettingModule.provideISettingPresenter on every get.
 * DaggerSettingComponent wraps it in a ScopedProvider, so that module method runs once per
 * component.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.presenter.ISettingPresenter;

import dagger.internal.Factory;

public final class SettingModule_ProvideISettingPresenterFactory implements Factory<ISettingPresenter> {
  private final SettingModule module;

  public SettingModule_ProvideISettingPresenterFactory(SettingModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ISettingPresenter get() {
    ISettingPresenter provided = module.provideISettingPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISettingPresenter> create(SettingModule module) {
    return new SettingModule_ProvideISettingPresenterFactory(module);
  }
}
