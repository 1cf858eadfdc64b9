/*
 * Builds the verification-code presenter from two LoginModule bindings and injects it into
 * GsVerityActivity. The contract and the login provider are each cached per component, while
 * GetLoginVerityPresenterImpl is produced by its own factory from those two providers. initialize
 * creates them in this order because each step reads fields set by the earlier ones.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.contract.IGetVerityCodeContract;
import com.midelia.zhwy.mvp.data.ILoginProvider;
import com.midelia.zhwy.mvp.gslogin.GsVerityActivity;
import com.midelia.zhwy.mvp.gslogin.GsVerityActivity_MembersInjector;
import com.midelia.zhwy.mvp.login.dagger.LoginModule;
import com.midelia.zhwy.mvp.login.dagger.LoginModule_ProvideIGetVerityContractFactory;
import com.midelia.zhwy.mvp.login.dagger.LoginModule_ProvideILoginProviderFactory;
import com.midelia.zhwy.mvp.login.presenter.GetLoginVerityPresenterImpl;
import com.midelia.zhwy.mvp.login.presenter.GetLoginVerityPresenterImpl_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsGetVerityComponent implements GsGetVerityComponent {
  private Provider<IGetVerityCodeContract> provideIGetVerityContractProvider;

  /**
   * Shared by every presenter this component creates, because the ScopedProvider keeps the first
   * ILoginProvider the module returns.
   */
  private Provider<ILoginProvider> provideILoginProvider;

  private Provider<GetLoginVerityPresenterImpl> getLoginVerityPresenterImplProvider;

  private MembersInjector<GsVerityActivity> gsVerityActivityMembersInjector;

  private DaggerGsGetVerityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideIGetVerityContractProvider =
        ScopedProvider.create(
            LoginModule_ProvideIGetVerityContractFactory.create(builder.loginModule));

    this.provideILoginProvider =
        ScopedProvider.create(LoginModule_ProvideILoginProviderFactory.create(builder.loginModule));

    // Not wrapped in ScopedProvider, so each get builds a new presenter: injecting two activities
    // yields two presenters that still share one contract and one ILoginProvider.
    this.getLoginVerityPresenterImplProvider =
        GetLoginVerityPresenterImpl_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideIGetVerityContractProvider,
            provideILoginProvider);

    // If this line moved above the presenter provider, the injector would receive a still-null
    // provider field.
    this.gsVerityActivityMembersInjector =
        GsVerityActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), getLoginVerityPresenterImplProvider);
  }

  @Override
  public void inject(GsVerityActivity contract) {
    gsVerityActivityMembersInjector.injectMembers(contract);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private Builder() {}

    /**
     * LoginModule is required because both cached providers call into it.
     */
    public GsGetVerityComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException("loginModule must be set");
      }
      return new DaggerGsGetVerityComponent(this);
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
