/*
 * Supplies the forgot-password activity with its GsForgotPsdContract presenter. Construction runs
 * through the Builder, which requires a GsForgotPsdModule. initialize turns that module's provide
 * method into a cached provider and builds the activity's members injector on top of it, which
 * inject then applies.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.gslogin.GsForgotPsdActivity;
import com.midelia.zhwy.mvp.gslogin.GsForgotPsdActivity_MembersInjector;
import com.midelia.zhwy.mvp.gslogin.contract.GsForgotPsdContract;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsForgotPsdComponent implements GsForgotPsdComponent {
  /**
   * Cached per component instance: the module's factory is called at most once, on the first get.
   */
  private Provider<GsForgotPsdContract.BasePresenter> provideBasePresenterProvider;

  private MembersInjector<GsForgotPsdActivity> gsForgotPsdActivityMembersInjector;

  private DaggerGsForgotPsdComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBasePresenterProvider =
        ScopedProvider.create(
            GsForgotPsdModule_ProvideBasePresenterFactory.create(builder.gsForgotPsdModule));

    // The no-op injector stands for the superclass, which has nothing to inject, and the raw cast
    // matches the generic parameter.
    this.gsForgotPsdActivityMembersInjector =
        GsForgotPsdActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideBasePresenterProvider);
  }

  @Override
  public void inject(GsForgotPsdActivity contract) {
    gsForgotPsdActivityMembersInjector.injectMembers(contract);
  }

  public static final class Builder {
    private GsForgotPsdModule gsForgotPsdModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module setter was never called.
     */
    public GsForgotPsdComponent build() {
      if (gsForgotPsdModule == null) {
        throw new IllegalStateException("gsForgotPsdModule must be set");
      }
      return new DaggerGsForgotPsdComponent(this);
    }

    public Builder gsForgotPsdModule(GsForgotPsdModule gsForgotPsdModule) {
      if (gsForgotPsdModule == null) {
        throw new NullPointerException("gsForgotPsdModule");
      }
      this.gsForgotPsdModule = gsForgotPsdModule;
      return this;
    }
  }
}
