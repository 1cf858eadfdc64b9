/*
 * Wires CameraConfigWifiActivity to its presenter. The builder stores the module. The constructor
 * turns the module's presenter factory into a ScopedProvider and builds the activity's members
 * injector around it. inject then assigns the presenter. Every inject through one component
 * instance therefore receives the same presenter, and a new component creates a new one.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.CameraConfigWifiActivity;
import com.midelia.zhwy.mvp.CameraConfigWifiActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.ICameraConfigWifiPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Injects CameraConfigWifiActivity. A CameraConfigWifiModule must be given to the builder before build().
 */
public final class DaggerCameraConfigComponent implements CameraConfigComponent {
  /**
   * Caches the presenter after its first get(), so the module is asked only once for each
   * component.
   */
  private Provider<ICameraConfigWifiPresenter> presenterProvider;
  private MembersInjector<CameraConfigWifiActivity> membersInjector;

  /**
   * Private, so an instance is made only through Builder.build(), after the module check.
   */
  private DaggerCameraConfigComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // ScopedProvider calls the factory on the first get() and returns the cached result after
    // that.
    this.presenterProvider = ScopedProvider.create(CameraConfigWifiModule_ProvideICameraConfigWifiPresenterFactory.create(builder.module));
    // The no-op supertype injector means that only the activity's own field is filled.
    this.membersInjector = CameraConfigWifiActivity_MembersInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(CameraConfigWifiActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CameraConfigWifiModule module;

    private Builder() {
    }

    public CameraConfigComponent build() {
      // Without this check the factory would hold a null module and fail only at the first get().
      if (module == null) {
        throw new IllegalStateException("cameraConfigWifiModule must be set");
      }
      return new DaggerCameraConfigComponent(this);
    }

    public Builder cameraConfigWifiModule(CameraConfigWifiModule module) {
      // A null is rejected immediately; calling this again replaces the earlier module.
      if (module == null) {
        throw new NullPointerException("cameraConfigWifiModule");
      }
      this.module = module;
      return this;
    }
  }
}
