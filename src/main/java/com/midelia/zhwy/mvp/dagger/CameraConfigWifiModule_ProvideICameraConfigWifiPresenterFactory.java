/*
 * Turns CameraConfigWifiModule into a Factory. Every get() calls the module, and a null presenter
 * raises a NullPointerException. DaggerCameraConfigComponent wraps this factory in a
 * ScopedProvider, so within one component the module's method runs only once.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.ICameraConfigWifiPresenter;

import dagger.internal.Factory;

public final class CameraConfigWifiModule_ProvideICameraConfigWifiPresenterFactory implements Factory<ICameraConfigWifiPresenter> {
  private final CameraConfigWifiModule module;

  public CameraConfigWifiModule_ProvideICameraConfigWifiPresenterFactory(CameraConfigWifiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICameraConfigWifiPresenter get() {
    // Calls the module again on every get(); any reuse comes from the wrapping provider.
    ICameraConfigWifiPresenter provided = module.provideICameraConfigWifiPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICameraConfigWifiPresenter> create(CameraConfigWifiModule module) {
    return new CameraConfigWifiModule_ProvideICameraConfigWifiPresenterFactory(module);
  }
}
