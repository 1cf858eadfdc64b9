/*
 * Wires GetLoginVerityActivity injection from a LoginModule in three stages: the module's contract
 * and login-provider factories, then the presenter factory built on them, then the activity's
 * members injector. The Builder must be given the module before build(). The contract and login
 * provider are cached per component instance, while the presenter provider itself is not wrapped
 * in ScopedProvider.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.contract.IGetVerityCodeContract;
import com.midelia.zhwy.mvp.data.ILoginProvider;
import com.midelia.zhwy.mvp.login.GetLoginVerityActivity;
import com.midelia.zhwy.mvp.login.GetLoginVerityActivity_MembersInjector;
import com.midelia.zhwy.mvp.login.presenter.GetLoginVerityPresenterImpl;
import com.midelia.zhwy.mvp.login.presenter.GetLoginVerityPresenterImpl_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGetLoginVerityComponent implements GetLoginVerityComponent {
  /**
   * Cached per component, so each presenter this component builds receives the same contract
   * object.
   */
  private Provider<IGetVerityCodeContract> provideIGetVerityContractProvider;
  /**
   * Also cached, so the same ILoginProvider instance is shared across presenters built by this
   * component.
   */
  private Provider<ILoginProvider> provideILoginProvider;
  private Provider<GetLoginVerityPresenterImpl> getLoginVerityPresenterImplProvider;
  private MembersInjector<GetLoginVerityActivity> getLoginVerityActivityMembersInjector;

  private DaggerGetLoginVerityComponent(Builder builder) {
    assert builder != null;
    // Asserted only when the JVM enables assertions; build() always supplies a builder.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideIGetVerityContractProvider =
        ScopedProvider.create(
            LoginModule_ProvideIGetVerityContractFactory.create(builder.loginModule));

    this.provideILoginProvider =
        ScopedProvider.create(
            LoginModule_ProvideILoginProviderFactory.create(builder.loginModule));

    // Must follow the two assignments above, because both providers are passed in and would be
    // null if this ran first. Unlike them it gets no ScopedProvider, so this component does not
    // cache the presenter; the no-op injector skips any members on GetLoginVerityPresenterImpl.
    this.getLoginVerityPresenterImplProvider =
        GetLoginVerityPresenterImpl_Factory.create(
            MembersInjectors.<GetLoginVerityPresenterImpl>noOp(),
            provideIGetVerityContractProvider,
            provideILoginProvider);

    // Consumes the presenter provider just built; the no-op injector for BaseGetVerityCodeActivity
    // injects nothing at the supertype level.
    this.getLoginVerityActivityMembersInjector =
        GetLoginVerityActivity_MembersInjector.create(
            MembersInjectors.<com.midelia.zhwy.mvp.login.BaseGetVerityCodeActivity>noOp(),
            getLoginVerityPresenterImplProvider);
  }

  @Override
  public void inject(GetLoginVerityActivity contract) {
    getLoginVerityActivityMembersInjector.injectMembers(contract);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private Builder() {}

    public GetLoginVerityComponent build() {
      // An unset module is reported here rather than as a failure inside a factory.
      if (loginModule == null) {
        throw new IllegalStateException("loginModule must be set");
      }
      return new DaggerGetLoginVerityComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Rejects null immediately; a later call replaces the module.
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
      return this;
    }
  }
}
