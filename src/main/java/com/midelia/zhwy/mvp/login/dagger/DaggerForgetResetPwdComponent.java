/*
 * Wires ForgetPwResetPwActivity injection from a ForgetPwdModule, supplying a set-password
 * presenter. The Builder must receive the module before build(), after which initialize builds a
 * caching presenter provider and feeds it to the activity's members injector. One component
 * instance hands the same presenter to every activity it injects.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.login.ForgetPwResetPwActivity;
import com.midelia.zhwy.mvp.login.ForgetPwResetPwActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerForgetResetPwdComponent implements ForgetResetPwdComponent {
  /**
   * Holds the module's set-password presenter behind ScopedProvider, so only the first one made is
   * kept and reused.
   */
  private Provider<ISetPasswordPresenter> provideISetPasswordPresenterProvider;
  private MembersInjector<ForgetPwResetPwActivity> forgetPwResetPwActivityMembersInjector;

  private DaggerForgetResetPwdComponent(Builder builder) {
    // Effective only with assertions enabled; build() is the one caller and always passes a
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideISetPasswordPresenterProvider =
        ScopedProvider.create(
            ForgetPwdModule_ProvideISetPasswordPresenterFactory.create(builder.forgetPwdModule));

    // Needs the presenter provider already assigned, since it is passed here. The
    // BaseSetPasswordActivity supertype gets a no-op injector, so nothing is injected at that
    // level.
    this.forgetPwResetPwActivityMembersInjector =
        ForgetPwResetPwActivity_MembersInjector.create(
            MembersInjectors.<com.midelia.zhwy.mvp.login.BaseSetPasswordActivity>noOp(),
            provideISetPasswordPresenterProvider);
  }

  @Override
  public void inject(ForgetPwResetPwActivity contract) {
    forgetPwResetPwActivityMembersInjector.injectMembers(contract);
  }

  public static final class Builder {
    private ForgetPwdModule forgetPwdModule;

    private Builder() {}

    public ForgetResetPwdComponent build() {
      // Catches an unset module when the component is built, not when an activity is injected.
      if (forgetPwdModule == null) {
        throw new IllegalStateException("forgetPwdModule must be set");
      }
      return new DaggerForgetResetPwdComponent(this);
    }

    public Builder forgetPwdModule(ForgetPwdModule forgetPwdModule) {
      // Null fails fast; the last module set wins.
      if (forgetPwdModule == null) {
        throw new NullPointerException("forgetPwdModule");
      }
      this.forgetPwdModule = forgetPwdModule;
      return this;
    }
  }
}
