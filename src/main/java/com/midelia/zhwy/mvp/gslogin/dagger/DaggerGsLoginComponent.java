/*
 * Supplies GsLoginActivity with an ILoginPresenter produced by LoginModule. The Builder requires
 * the module. initialize caches the module's presenter in a ScopedProvider and builds the
 * activity's members injector over it, and inject applies that injector to an activity.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.gslogin.GsLoginActivity;
import com.midelia.zhwy.mvp.gslogin.GsLoginActivity_MembersInjector;
import com.midelia.zhwy.mvp.login.dagger.LoginModule;
import com.midelia.zhwy.mvp.login.dagger.LoginModule_ProvideILoginPresenterFactory;
import com.midelia.zhwy.mvp.presenter.ILoginPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsLoginComponent implements GsLoginComponent {
  /**
   * One presenter per component: the module is asked once, and its result is returned on every
   * later get.
   */
  private Provider<ILoginPresenter> provideILoginPresenterProvider;

  private MembersInjector<GsLoginActivity> gsLoginActivityMembersInjector;

  private DaggerGsLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideILoginPresenterProvider =
        ScopedProvider.create(
            LoginModule_ProvideILoginPresenterFactory.create(builder.loginModule));

    // noOp covers superclass injection, and the raw cast is why initialize suppresses unchecked
    // warnings.
    this.gsLoginActivityMembersInjector =
        GsLoginActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideILoginPresenterProvider);
  }

  @Override
  public void inject(GsLoginActivity contract) {
    // Every activity injected through this component receives the same cached presenter, so call
    // it before the activity uses that field.
    gsLoginActivityMembersInjector.injectMembers(contract);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException when loginModule was never supplied.
     */
    public GsLoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException("loginModule must be set");
      }
      return new DaggerGsLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
      return this;
    }
  }
}
