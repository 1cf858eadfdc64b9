/*
 * Wires GetRegisterVeriyActivity injection from a RegisterModule, supplying a verification-code
 * presenter. The Builder requires the module, build() calls initialize, and initialize feeds a
 * caching presenter provider into the activity's members injector. Activities injected by the same
 * component instance all receive one shared presenter.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.login.GetRegisterVeriyActivity;
import com.midelia.zhwy.mvp.login.GetRegisterVeriyActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGetRegisterVeriyComponent implements GetRegisterVeriyComponent {
  /**
   * ScopedProvider stores the first presenter the RegisterModule factory yields and returns it for
   * each later injection by this component.
   */
  private Provider<IHandleVerityPresenter> provideIHandlerVerityPresenterProvider;
  private MembersInjector<GetRegisterVeriyActivity> getRegisterVeriyActivityMembersInjector;

  private DaggerGetRegisterVeriyComponent(Builder builder) {
    // Evaluated only with assertions enabled; build() always passes this builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideIHandlerVerityPresenterProvider =
        ScopedProvider.create(
            RegisterModule_ProvideIHandlerVerityPresenterFactory.create(
                builder.registerModule));

    // Must run after the presenter provider is assigned, since it reads that field. The
    // BaseGetVerityCodeActivity supertype gets a no-op injector, so nothing is injected there.
    this.getRegisterVeriyActivityMembersInjector =
        GetRegisterVeriyActivity_MembersInjector.create(
            MembersInjectors.<com.midelia.zhwy.mvp.login.BaseGetVerityCodeActivity>noOp(),
            provideIHandlerVerityPresenterProvider);
  }

  @Override
  public void inject(GetRegisterVeriyActivity contract) {
    getRegisterVeriyActivityMembersInjector.injectMembers(contract);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private Builder() {}

    public GetRegisterVeriyComponent build() {
      // Surfaces a forgotten module at build time instead of at injection.
      if (registerModule == null) {
        throw new IllegalStateException("registerModule must be set");
      }
      return new DaggerGetRegisterVeriyComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      // Null fails at once; the module from the latest call is the one used.
      if (registerModule == null) {
        throw new NullPointerException("registerModule");
      }
      this.registerModule = registerModule;
      return this;
    }
  }
}
