/*
 * Supplies GsSettingActivity with its GsSettingContract presenter from GsSettingModule. The
 * Builder enforces the module, initialize makes a cached presenter provider and a members injector
 * on it, and inject fills the activity.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.gslogin.GsSettingActivity;
import com.midelia.zhwy.mvp.gslogin.GsSettingActivity_MembersInjector;
import com.midelia.zhwy.mvp.gslogin.contract.GsSettingContract;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsSettingComponent implements GsSettingComponent {
  /**
   * Cached: the module's provide method runs on the first get only, so one component hands every
   * activity the same presenter.
   */
  private Provider<GsSettingContract.BasePresenter> provideBasePresenterProvider;

  private MembersInjector<GsSettingActivity> gsSettingActivityMembersInjector;

  private DaggerGsSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBasePresenterProvider =
        ScopedProvider.create(
            GsSettingModule_ProvideBasePresenterFactory.create(builder.gsSettingModule));

    // The raw cast on the no-op superclass injector needs the unchecked suppression on initialize.
    this.gsSettingActivityMembersInjector =
        GsSettingActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideBasePresenterProvider);
  }

  @Override
  public void inject(GsSettingActivity activity) {
    gsSettingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GsSettingModule gsSettingModule;

    private Builder() {}

    public GsSettingComponent build() {
      if (gsSettingModule == null) {
        throw new IllegalStateException("gsSettingModule must be set");
      }
      return new DaggerGsSettingComponent(this);
    }

    /**
     * Throws NullPointerException for null; a later call overwrites an earlier module.
     */
    public Builder gsSettingModule(GsSettingModule gsSettingModule) {
      if (gsSettingModule == null) {
        throw new NullPointerException("gsSettingModule");
      }
      this.gsSettingModule = gsSettingModule;
      return this;
    }
  }
}
