/*
 * Adapts DeviceBLESearchModule to Dagger's Factory interface: every get() asks the module for a
 * new presenter and refuses a null one, because the binding is not marked @Nullable.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.IDeviceBLESearchPresenter;

import dagger.internal.Factory;

public final class DeviceBLESearchModule_ProvideIDeviceBLESearchPresenterFactory implements Factory<IDeviceBLESearchPresenter> {
  private final DeviceBLESearchModule module;

  public DeviceBLESearchModule_ProvideIDeviceBLESearchPresenterFactory(DeviceBLESearchModule module) {
    // The assert runs only with assertions enabled; otherwise a null module surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public IDeviceBLESearchPresenter get() {
    IDeviceBLESearchPresenter provided = module.provideIDeviceBLESearchPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDeviceBLESearchPresenter> create(DeviceBLESearchModule module) {
    return new DeviceBLESearchModule_ProvideIDeviceBLESearchPresenterFactory(module);
  }
}
