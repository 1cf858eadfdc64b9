/*
 * Gives GsRegisterSetPwActivity an ISetPasswordPresenter drawn from RegisterModule. The required
 * module enters through the Builder. initialize wraps the module's presenter factory in a
 * ScopedProvider and builds the activity's members injector from it, and inject applies that
 * injector.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.gslogin.GsRegisterSetPwActivity;
import com.midelia.zhwy.mvp.gslogin.GsRegisterSetPwActivity_MembersInjector;
import com.midelia.zhwy.mvp.login.dagger.RegisterModule;
import com.midelia.zhwy.mvp.login.dagger.RegisterModule_ProvideISetPasswordPresenterFactory;
import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsRegisterSetPwComponent implements GsRegisterSetPwComponent {
  /**
   * ScopedProvider keeps the first presenter the module creates, so later injections through this
   * component share it.
   */
  private Provider<ISetPasswordPresenter> provideISetPasswordPresenterProvider;

  private MembersInjector<GsRegisterSetPwActivity> gsRegisterSetPwActivityMembersInjector;

  private DaggerGsRegisterSetPwComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Runs before the injector is built, because the injector receives this provider field as its
    // argument.
    this.provideISetPasswordPresenterProvider =
        ScopedProvider.create(
            RegisterModule_ProvideISetPasswordPresenterFactory.create(builder.registerModule));

    this.gsRegisterSetPwActivityMembersInjector =
        GsRegisterSetPwActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideISetPasswordPresenterProvider);
  }

  @Override
  public void inject(GsRegisterSetPwActivity contract) {
    gsRegisterSetPwActivityMembersInjector.injectMembers(contract);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private Builder() {}

    /**
     * Call build only after registerModule; otherwise it throws IllegalStateException, since the
     * factory would have no module to call.
     */
    public GsRegisterSetPwComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException("registerModule must be set");
      }
      return new DaggerGsRegisterSetPwComponent(this);
    }

    /**
     * A null argument throws NullPointerException; a second call replaces the first module.
     */
    public Builder registerModule(RegisterModule registerModule) {
      if (registerModule == null) {
        throw new NullPointerException("registerModule");
      }
      this.registerModule = registerModule;
      return this;
    }
  }
}
