/*
 * Builds the object graph for the password-change screen. A Builder collects the required module,
 * the constructor wires the providers once through initialize, and inject then hands the presenter
 * to the activity. The presenter provider is scoped, so every activity injected through one
 * component instance receives the same presenter object.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.gslogin.GsChangePasswordActivity;
import com.midelia.zhwy.mvp.gslogin.GsChangePasswordActivity_MembersInjector;
import com.midelia.zhwy.mvp.gslogin.contract.GsChangePsdContract;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsChangePasswordComponent implements GsChangePasswordComponent {
  /**
   * Wrapped in ScopedProvider, so the module's provide method runs on the first get and later
   * calls return the cached presenter.
   */
  private Provider<GsChangePsdContract.BasePresenter> provideBasePresenterProvider;

  private MembersInjector<GsChangePasswordActivity> gsChangePasswordActivityMembersInjector;

  private DaggerGsChangePasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The raw MembersInjector cast below needs this suppression; noOp means no superclass fields are
   * injected.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBasePresenterProvider =
        ScopedProvider.create(
            GsChangePasswordModule_ProvideBasePresenterFactory.create(
                builder.gsChangePasswordModule));

    this.gsChangePasswordActivityMembersInjector =
        GsChangePasswordActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideBasePresenterProvider);
  }

  @Override
  public void inject(GsChangePasswordActivity activity) {
    gsChangePasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GsChangePasswordModule gsChangePasswordModule;

    private Builder() {}

    public GsChangePasswordComponent build() {
      // Building without the module fails here, rather than later with a null inside the provider
      // factory.
      if (gsChangePasswordModule == null) {
        throw new IllegalStateException("gsChangePasswordModule must be set");
      }
      return new DaggerGsChangePasswordComponent(this);
    }

    public Builder gsChangePasswordModule(GsChangePasswordModule gsChangePasswordModule) {
      if (gsChangePasswordModule == null) {
        throw new NullPointerException("gsChangePasswordModule");
      }
      this.gsChangePasswordModule = gsChangePasswordModule;
      return this;
    }
  }
}
