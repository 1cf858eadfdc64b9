/*
 * Wires ShowPhoneActivity injection from a ShowPhoneModule that lives in the shared mvp.dagger
 * package rather than this one. The Builder must receive the module before build(), and initialize
 * then links a caching presenter provider to the activity's members injector. Every activity
 * injected through one component instance gets the same IShowPhonePresenter.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.dagger.ShowPhoneModule;
import com.midelia.zhwy.mvp.dagger.ShowPhoneModule_ProvideIShowPhonePresenterFactory;
import com.midelia.zhwy.mvp.login.ShowPhoneActivity;
import com.midelia.zhwy.mvp.login.ShowPhoneActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IShowPhonePresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerShowPhoneComponent implements ShowPhoneComponent {
  /**
   * ScopedProvider holds the first presenter produced by the module factory and returns it for
   * every later get on this component.
   */
  private Provider<IShowPhonePresenter> provideIShowPhonePresenterProvider;
  private MembersInjector<ShowPhoneActivity> showPhoneActivityMembersInjector;

  private DaggerShowPhoneComponent(Builder builder) {
    // Only checked when the JVM has assertions enabled; build() always passes a builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideIShowPhonePresenterProvider =
        ScopedProvider.create(
            ShowPhoneModule_ProvideIShowPhonePresenterFactory.create(
                builder.showPhoneModule));

    // Must follow the presenter provider's assignment, since that field is its input. The
    // supertype injector is a no-op, so only ShowPhoneActivity's own members are set.
    this.showPhoneActivityMembersInjector =
        ShowPhoneActivity_MembersInjector.create(
            MembersInjectors.<ShowPhoneActivity>noOp(),
            provideIShowPhonePresenterProvider);
  }

  @Override
  public void inject(ShowPhoneActivity activity) {
    showPhoneActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ShowPhoneModule showPhoneModule;

    private Builder() {}

    public ShowPhoneComponent build() {
      // An unset module is caught at build time rather than when an activity is injected.
      if (showPhoneModule == null) {
        throw new IllegalStateException("showPhoneModule must be set");
      }
      return new DaggerShowPhoneComponent(this);
    }

    public Builder showPhoneModule(ShowPhoneModule showPhoneModule) {
      // Null is rejected immediately; calling again overwrites the module previously set.
      if (showPhoneModule == null) {
        throw new NullPointerException("showPhoneModule");
      }
      this.showPhoneModule = showPhoneModule;
      return this;
    }
  }
}
