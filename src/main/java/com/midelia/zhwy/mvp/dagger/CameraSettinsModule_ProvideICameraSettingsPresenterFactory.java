/*
 * Makes CameraSettinsModule usable as a Factory. get() forwards to the module each time and throws
 * a NullPointerException on a null presenter. DaggerCameraSettingsComponent places it inside a
 * ScopedProvider, which limits the module call to once per component.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.ICameraSettingsPresenter;

import dagger.internal.Factory;

public final class CameraSettinsModule_ProvideICameraSettingsPresenterFactory implements Factory<ICameraSettingsPresenter> {
  private final CameraSettinsModule module;

  public CameraSettinsModule_ProvideICameraSettingsPresenterFactory(CameraSettinsModule module) {
    // A null module is caught here only when assertions are on; otherwise it fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ICameraSettingsPresenter get() {
    ICameraSettingsPresenter provided = module.provideICameraSettingsPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICameraSettingsPresenter> create(CameraSettinsModule module) {
    return new CameraSettinsModule_ProvideICameraSettingsPresenterFactory(module);
  }
}
