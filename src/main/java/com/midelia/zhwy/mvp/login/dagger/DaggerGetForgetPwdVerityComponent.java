/*
 * Wires GetForgetPwdVerityActivity injection from a ForgetPwdModule, supplying a verification-code
 * presenter. The Builder requires the module, build() triggers initialize, and initialize links a
 * caching presenter provider to the activity's members injector. Every activity injected by one
 * component instance receives the same presenter object.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.login.GetForgetPwdVerityActivity;
import com.midelia.zhwy.mvp.login.GetForgetPwdVerityActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGetForgetPwdVerityComponent implements GetForgetPwdVerityComponent {
  /**
   * ScopedProvider keeps the first IHandleVerityPresenter the module factory returns and reuses it
   * for all later injections by this component.
   */
  private Provider<IHandleVerityPresenter> provideIHandlerVerityPresenterProvider;
  private MembersInjector<GetForgetPwdVerityActivity> getForgetPwdVerityActivityMembersInjector;

  private DaggerGetForgetPwdVerityComponent(Builder builder) {
    // Checked only when assertions are enabled; build() passes this, so the check always holds.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideIHandlerVerityPresenterProvider =
        ScopedProvider.create(
            ForgetPwdModule_ProvideIHandlerVerityPresenterFactory.create(builder.forgetPwdModule));

    // Order matters: this takes the presenter provider assigned just above. The no-op injector for
    // BaseGetVerityCodeActivity leaves that supertype's members untouched.
    this.getForgetPwdVerityActivityMembersInjector =
        GetForgetPwdVerityActivity_MembersInjector.create(
            MembersInjectors.<com.midelia.zhwy.mvp.login.BaseGetVerityCodeActivity>noOp(),
            provideIHandlerVerityPresenterProvider);
  }

  @Override
  public void inject(GetForgetPwdVerityActivity contract) {
    getForgetPwdVerityActivityMembersInjector.injectMembers(contract);
  }

  public static final class Builder {
    private ForgetPwdModule forgetPwdModule;

    private Builder() {}

    public GetForgetPwdVerityComponent build() {
      // Reports a missing module at build time instead of during injection.
      if (forgetPwdModule == null) {
        throw new IllegalStateException("forgetPwdModule must be set");
      }
      return new DaggerGetForgetPwdVerityComponent(this);
    }

    public Builder forgetPwdModule(ForgetPwdModule forgetPwdModule) {
      // Throws on null straight away; setting it again overwrites the previous module.
      if (forgetPwdModule == null) {
        throw new NullPointerException("forgetPwdModule");
      }
      this.forgetPwdModule = forgetPwdModule;
      return this;
    }
  }
}
