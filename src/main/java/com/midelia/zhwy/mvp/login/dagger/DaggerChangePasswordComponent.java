/*
 * Wires ChangePasswordActivity injection from a ChangePasswordModule. The Builder must be given
 * the module before build(), and the constructor then creates a caching presenter provider and a
 * members injector that draws on it. Each inject call passes the activity to that injector, so
 * every activity injected through one component instance receives the same presenter.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.login.ChangePasswordActivity;
import com.midelia.zhwy.mvp.login.ChangePasswordActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IChangePasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  /**
   * Wrapped in ScopedProvider, so the first presenter the module factory yields is kept and
   * returned on every later get for this component's life.
   */
  private Provider<IChangePasswordPresenter> provideIChangePasswordPresenterProvider;
  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private DaggerChangePasswordComponent(Builder builder) {
    // Runs only when assertions are enabled; build() always passes this, so it never fails in
    // practice.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideIChangePasswordPresenterProvider =
        ScopedProvider.create(
            ChangePasswordModule_ProvideIChangePasswordPresenterFactory.create(
                builder.changePasswordModule));

    // Must be assigned after the presenter provider, because that field is passed in here and
    // would still be null otherwise. The no-op injector means nothing is injected for the
    // activity's supertype.
    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(
            MembersInjectors.<ChangePasswordActivity>noOp(),
            provideIChangePasswordPresenterProvider);
  }

  @Override
  public void inject(ChangePasswordActivity contract) {
    changePasswordActivityMembersInjector.injectMembers(contract);
  }

  public static final class Builder {
    private ChangePasswordModule changePasswordModule;

    private Builder() {}

    public ChangePasswordComponent build() {
      // Fails at build time rather than later at injection if the module was never supplied.
      if (changePasswordModule == null) {
        throw new IllegalStateException("changePasswordModule must be set");
      }
      return new DaggerChangePasswordComponent(this);
    }

    /**
     * Null is rejected at once; calling this twice keeps the last module given.
     */
    public Builder changePasswordModule(ChangePasswordModule changePasswordModule) {
      if (changePasswordModule == null) {
        throw new NullPointerException("changePasswordModule");
      }
      this.changePasswordModule = changePasswordModule;
      return this;
    }
  }
}
