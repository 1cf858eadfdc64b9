/*
 * Wires LoginActivity injection from a LoginModule. The Builder must be given the module before
 * build(), and initialize then chains a caching presenter provider into the activity's members
 * injector. Each LoginActivity injected through the same component instance receives the same
 * ILoginPresenter.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.login.LoginActivity;
import com.midelia.zhwy.mvp.login.LoginActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.ILoginPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * ScopedProvider retains the first presenter produced and reuses it for the component's
   * lifetime.
   */
  private Provider<ILoginPresenter> provideILoginPresenterProvider;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    // Checked only with assertions on; build() is the only caller and passes this.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideILoginPresenterProvider =
        ScopedProvider.create(
            LoginModule_ProvideILoginPresenterFactory.create(builder.loginModule));

    // Depends on the presenter provider assigned above. The supertype injector is a no-op, so only
    // this activity's own members are injected.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            MembersInjectors.<LoginActivity>noOp(), provideILoginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private Builder() {}

    public LoginComponent build() {
      // Missing module is reported when building, not on first injection.
      if (loginModule == null) {
        throw new IllegalStateException("loginModule must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Rejects null immediately; the last module set is kept.
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
      return this;
    }
  }
}
