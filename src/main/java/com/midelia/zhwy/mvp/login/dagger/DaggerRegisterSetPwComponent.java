/*
 * Wires RegisterSetPwActivity injection from a RegisterModule, supplying a set-password presenter.
 * The Builder requires the module, build() runs initialize, and initialize connects a caching
 * presenter provider to the activity's members injector. One component instance hands the same
 * presenter to every activity it injects.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.login.RegisterSetPwActivity;
import com.midelia.zhwy.mvp.login.RegisterSetPwActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerRegisterSetPwComponent implements RegisterSetPwComponent {
  /**
   * Kept behind ScopedProvider, so the first ISetPasswordPresenter the RegisterModule factory
   * returns is reused for later injections.
   */
  private Provider<ISetPasswordPresenter> provideISetPasswordPresenterProvider;
  private MembersInjector<RegisterSetPwActivity> registerSetPwActivityMembersInjector;

  private DaggerRegisterSetPwComponent(Builder builder) {
    // Runs only when assertions are enabled; build() always passes this, so it cannot fail there.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideISetPasswordPresenterProvider =
        ScopedProvider.create(
            RegisterModule_ProvideISetPasswordPresenterFactory.create(builder.registerModule));

    // Placed after the presenter provider because it takes that field as input. The
    // BaseSetPasswordActivity supertype gets a no-op injector, leaving its members unset by this
    // component.
    this.registerSetPwActivityMembersInjector =
        RegisterSetPwActivity_MembersInjector.create(
            MembersInjectors.<com.midelia.zhwy.mvp.login.BaseSetPasswordActivity>noOp(),
            provideISetPasswordPresenterProvider);
  }

  @Override
  public void inject(RegisterSetPwActivity contract) {
    registerSetPwActivityMembersInjector.injectMembers(contract);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private Builder() {}

    public RegisterSetPwComponent build() {
      // Fails during build if no module was given, instead of during injection.
      if (registerModule == null) {
        throw new IllegalStateException("registerModule must be set");
      }
      return new DaggerRegisterSetPwComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      // Throws on null right away; a second call replaces the first module.
      if (registerModule == null) {
        throw new NullPointerException("registerModule");
      }
      this.registerModule = registerModule;
      return this;
    }
  }
}
