package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.ICameraConfigWifiPresenter;

import dagger.internal.Factory;

public final class CameraConfigWifiModule_ProvideICameraSettingsPresenterFactory implements Factory<ICameraConfigWifiPresenter> {
  private final CameraConfigWifiModule module;

  public CameraConfigWifiModule_ProvideICameraSettingsPresenterFactory(CameraConfigWifiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICameraConfigWifiPresenter get() {
    ICameraConfigWifiPresenter provided = module.provideICameraSettingsPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICameraConfigWifiPresenter> create(CameraConfigWifiModule module) {
    return new CameraConfigWifiModule_ProvideICameraSettingsPresenterFactory(module);
  }
}
