/*
 * Assembles the injection graph for DeviceBLESearchAcitivity. The builder must receive a
 * DeviceBLESearchModule. initialize builds the presenter factory from it and wraps it in a
 * ScopedProvider, so the presenter is created on the first injection and reused afterwards. The
 * activity's members injector uses that provider. inject delegates to it, so it is the only step
 * that touches the activity.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.DeviceBLESearchAcitivity;
import com.midelia.zhwy.mvp.DeviceBLESearchAcitivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IDeviceBLESearchPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Injects DeviceBLESearchAcitivity. A DeviceBLESearchModule must be given to the builder before build().
 */
public final class DaggerDeviceBLESearchComponent implements DeviceBLESearchComponent {
  /**
   * Scoped: the first get() creates the presenter through the module, and every later get() on
   * this component returns it again.
   */
  private Provider<IDeviceBLESearchPresenter> provideIDeviceBLESearchPresenterProvider;
  /**
   * Built once in initialize and reused by every inject call.
   */
  private MembersInjector<DeviceBLESearchAcitivity> deviceBLESearchAcitivityMembersInjector;

  /**
   * Private; build() is the only caller, and it runs only once the module is present.
   */
  private DaggerDeviceBLESearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The module is read only here, when the component is created; changing the builder afterwards
    // has no effect on this component.
    this.provideIDeviceBLESearchPresenterProvider = ScopedProvider.create(DeviceBLESearchModule_ProvideIDeviceBLESearchPresenterFactory.create(builder.deviceBLESearchModule));
    // The no-op injector in the supertype slot means that inherited fields are not injected.
    this.deviceBLESearchAcitivityMembersInjector = DeviceBLESearchAcitivity_MembersInjector.create(MembersInjectors.noOp(), provideIDeviceBLESearchPresenterProvider);
  }

  @Override
  public void inject(DeviceBLESearchAcitivity deviceBLESearchAcitivity) {
    deviceBLESearchAcitivityMembersInjector.injectMembers(deviceBLESearchAcitivity);
  }

  public static final class Builder {
    private DeviceBLESearchModule deviceBLESearchModule;

    private Builder() {
    }

    public DeviceBLESearchComponent build() {
      // Reports a missing module at build time instead of at the first presenter request.
      if (deviceBLESearchModule == null) {
        throw new IllegalStateException("deviceBLESearchModule must be set");
      }
      return new DaggerDeviceBLESearchComponent(this);
    }

    public Builder deviceBLESearchModule(DeviceBLESearchModule deviceBLESearchModule) {
      // Null is refused immediately. The builder keeps whichever module was set last.
      if (deviceBLESearchModule == null) {
        throw new NullPointerException("deviceBLESearchModule");
      }
      this.deviceBLESearchModule = deviceBLESearchModule;
      return this;
    }
  }
}
