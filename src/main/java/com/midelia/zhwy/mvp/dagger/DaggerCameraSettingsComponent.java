/*
 * Connects CameraSettingsActivity to one ICameraSettingsPresenter for the life of the component.
 * build() refuses to run without the module, and initialize places the module's factory behind a
 * ScopedProvider. The activity's members injector is built on that provider. Each inject call
 * assigns the cached presenter. Separate component instances never share it.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.CameraSettingsActivity;
import com.midelia.zhwy.mvp.CameraSettingsActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.ICameraSettingsPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Injects CameraSettingsActivity. A CameraSettinsModule must be given to the builder before build().
 */
public final class DaggerCameraSettingsComponent implements CameraSettingsComponent {
  /**
   * Holds the presenter after its first creation; later gets return that same object.
   */
  private Provider<ICameraSettingsPresenter> presenterProvider;
  private MembersInjector<CameraSettingsActivity> membersInjector;

  /**
   * Only reachable through build(), so the builder's module is always non-null here.
   */
  private DaggerCameraSettingsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The factory calls the module; the ScopedProvider around it makes the presenter a single
    // instance per component.
    this.presenterProvider = ScopedProvider.create(CameraSettinsModule_ProvideICameraSettingsPresenterFactory.create(builder.module));
    // The no-op supertype injector leaves fields inherited by the activity untouched.
    this.membersInjector = CameraSettingsActivity_MembersInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(CameraSettingsActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CameraSettinsModule module;

    private Builder() {
    }

    public CameraSettingsComponent build() {
      // Checked at build time so that a missing module is reported before any provider exists.
      if (module == null) {
        throw new IllegalStateException("cameraSettinsModule must be set");
      }
      return new DaggerCameraSettingsComponent(this);
    }

    public Builder cameraSettinsModule(CameraSettinsModule module) {
      // Fails fast on null; a second call overwrites the first module.
      if (module == null) {
        throw new NullPointerException("cameraSettinsModule");
      }
      this.module = module;
      return this;
    }
  }
}
