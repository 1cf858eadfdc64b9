/*
 * Connects the registration activity to an IHandleVerityPresenter taken from RegisterModule. The
 * Builder must receive that module before build. initialize wraps the module's provider factory in
 * a ScopedProvider and builds a members injector from it, and inject uses that injector to set the
 * activity's presenter.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.gslogin.GsRegisterActivity;
import com.midelia.zhwy.mvp.gslogin.GsRegisterActivity_MembersInjector;
import com.midelia.zhwy.mvp.login.dagger.RegisterModule;
import com.midelia.zhwy.mvp.login.dagger.RegisterModule_ProvideIHandlerVerityPresenterFactory;
import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsGetRegisterVeriyComponent implements GsGetRegisterVeriyComponent {
  /**
   * Holds the presenter for this component's lifetime: the first get calls the module, and later
   * gets return the same object.
   */
  private Provider<IHandleVerityPresenter> provideIHandlerVerityPresenterProvider;

  private MembersInjector<GsRegisterActivity> gsRegisterActivityMembersInjector;

  private DaggerGsGetRegisterVeriyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideIHandlerVerityPresenterProvider =
        ScopedProvider.create(
            RegisterModule_ProvideIHandlerVerityPresenterFactory.create(
                builder.registerModule));

    this.gsRegisterActivityMembersInjector =
        GsRegisterActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideIHandlerVerityPresenterProvider);
  }

  @Override
  public void inject(GsRegisterActivity contract) {
    gsRegisterActivityMembersInjector.injectMembers(contract);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private Builder() {}

    public GsGetRegisterVeriyComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException("registerModule must be set");
      }
      return new DaggerGsGetRegisterVeriyComponent(this);
    }

    /**
     * A null module fails here with NullPointerException instead of surfacing later as an
     * IllegalStateException from build.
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
