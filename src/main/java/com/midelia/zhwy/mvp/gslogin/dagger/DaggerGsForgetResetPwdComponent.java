/*
 * Wires the reset-password activity to an ISetPasswordPresenter supplied by ForgetPwdModule. The
 * Builder insists on that module. initialize builds a cached provider and a members injector from
 * it, and inject hands the presenter to a GsForgetPwResetPwActivity.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.gslogin.GsForgetPwResetPwActivity;
import com.midelia.zhwy.mvp.gslogin.GsForgetPwResetPwActivity_MembersInjector;
import com.midelia.zhwy.mvp.login.dagger.ForgetPwdModule;
import com.midelia.zhwy.mvp.login.dagger.ForgetPwdModule_ProvideISetPasswordPresenterFactory;
import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsForgetResetPwdComponent implements GsForgetResetPwdComponent {
  private Provider<ISetPasswordPresenter> provideISetPasswordPresenterProvider;

  private MembersInjector<GsForgetPwResetPwActivity> gsForgetPwResetPwActivityMembersInjector;

  private DaggerGsForgetResetPwdComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider caches the first presenter the module returns, so two activities injected by
    // one component share it.
    this.provideISetPasswordPresenterProvider =
        ScopedProvider.create(
            ForgetPwdModule_ProvideISetPasswordPresenterFactory.create(builder.forgetPwdModule));

    this.gsForgetPwResetPwActivityMembersInjector =
        GsForgetPwResetPwActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideISetPasswordPresenterProvider);
  }

  @Override
  public void inject(GsForgetPwResetPwActivity contract) {
    gsForgetPwResetPwActivityMembersInjector.injectMembers(contract);
  }

  public static final class Builder {
    private ForgetPwdModule forgetPwdModule;

    private Builder() {}

    public GsForgetResetPwdComponent build() {
      if (forgetPwdModule == null) {
        throw new IllegalStateException("forgetPwdModule must be set");
      }
      return new DaggerGsForgetResetPwdComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; calling it twice keeps only the last module.
     */
    public Builder forgetPwdModule(ForgetPwdModule forgetPwdModule) {
      if (forgetPwdModule == null) {
        throw new NullPointerException("forgetPwdModule");
      }
      this.forgetPwdModule = forgetPwdModule;
      return this;
    }
  }
}
