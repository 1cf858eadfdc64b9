/*
 * Wires GsVerityActivity2 to a GetLoginVerityPresenterImpl2 assembled from two LoginModule
 * bindings. LoginModule supplies an IGetVerityCodeContract and an ILoginProvider, each cached per
 * component. The presenter factory combines them with a no-op members injector, and the activity's
 * members injector pulls from that factory when inject runs.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.contract.IGetVerityCodeContract;
import com.midelia.zhwy.mvp.data.ILoginProvider;
import com.midelia.zhwy.mvp.gslogin.GsVerityActivity2;
import com.midelia.zhwy.mvp.gslogin.GsVerityActivity2_MembersInjector;
import com.midelia.zhwy.mvp.gslogin.presenter.GetLoginVerityPresenterImpl2;
import com.midelia.zhwy.mvp.gslogin.presenter.GetLoginVerityPresenterImpl2_Factory;
import com.midelia.zhwy.mvp.login.dagger.LoginModule;
import com.midelia.zhwy.mvp.login.dagger.LoginModule_ProvideIGetVerityContractFactory;
import com.midelia.zhwy.mvp.login.dagger.LoginModule_ProvideILoginProviderFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsGetVerityComponent2 implements GsGetVerityComponent2 {
  private Provider<IGetVerityCodeContract> provideIGetVerityContractProvider;

  private Provider<ILoginProvider> provideILoginProvider;

  /**
   * Unscoped, so every get returns a fresh presenter: a second inject on a new activity gets a
   * different GetLoginVerityPresenterImpl2, built around the same cached contract and login
   * provider.
   */
  private Provider<GetLoginVerityPresenterImpl2> getLoginVerityPresenterImpl2Provider;

  private MembersInjector<GsVerityActivity2> gsVerityActivity2MembersInjector;

  private DaggerGsGetVerityComponent2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both cached providers are created before the presenter factory, which takes them as
    // arguments.
    this.provideIGetVerityContractProvider =
        ScopedProvider.create(
            LoginModule_ProvideIGetVerityContractFactory.create(builder.loginModule));

    this.provideILoginProvider =
        ScopedProvider.create(LoginModule_ProvideILoginProviderFactory.create(builder.loginModule));

    this.getLoginVerityPresenterImpl2Provider =
        GetLoginVerityPresenterImpl2_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideIGetVerityContractProvider,
            provideILoginProvider);

    this.gsVerityActivity2MembersInjector =
        GsVerityActivity2_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), getLoginVerityPresenterImpl2Provider);
  }

  @Override
  public void inject(GsVerityActivity2 contract) {
    gsVerityActivity2MembersInjector.injectMembers(contract);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private Builder() {}

    public GsGetVerityComponent2 build() {
      if (loginModule == null) {
        throw new IllegalStateException("loginModule must be set");
      }
      return new DaggerGsGetVerityComponent2(this);
    }

    /**
     * Null is refused with NullPointerException, and the module is kept by reference for both
     * provider factories.
     */
    public Builder loginModule(LoginModule loginModule) {
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
      return this;
    }
  }
}
