/*
 * Wires ChangePhoneActivity injection from a ChangePhoneModule. The Builder requires the module,
 * build() runs initialize, and initialize chains a caching presenter provider into the activity's
 * members injector. Activities injected through the same component instance therefore share one
 * presenter.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.login.ChangePhoneActivity;
import com.midelia.zhwy.mvp.login.ChangePhoneActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IChangePhonePresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerChangePhoneComponent implements ChangePhoneComponent {
  /**
   * ScopedProvider caches the first presenter produced and hands back that same object for every
   * later request from this component.
   */
  private Provider<IChangePhonePresenter> provideIChangePhonePresenterProvider;
  private MembersInjector<ChangePhoneActivity> changePhoneActivityMembersInjector;

  private DaggerChangePhoneComponent(Builder builder) {
    // Only evaluated with assertions on; the private constructor is reached solely from build(),
    // which passes this.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideIChangePhonePresenterProvider =
        ScopedProvider.create(
            ChangePhoneModule_ProvideIChangePhonePresenterFactory.create(
                builder.changePhoneModule));

    // Ordered after the presenter provider because it consumes that field. The supertype injector
    // for ToolbarActivity is a no-op, so only the activity's own members are set.
    this.changePhoneActivityMembersInjector =
        ChangePhoneActivity_MembersInjector.create(
            MembersInjectors.<com.midelia.zhwy.mvp.ToolbarActivity>noOp(), provideIChangePhonePresenterProvider);
  }

  @Override
  public void inject(ChangePhoneActivity contract) {
    changePhoneActivityMembersInjector.injectMembers(contract);
  }

  public static final class Builder {
    private ChangePhoneModule changePhoneModule;

    private Builder() {}

    public ChangePhoneComponent build() {
      // Missing module surfaces here as IllegalStateException instead of a failure during
      // injection.
      if (changePhoneModule == null) {
        throw new IllegalStateException("changePhoneModule must be set");
      }
      return new DaggerChangePhoneComponent(this);
    }

    public Builder changePhoneModule(ChangePhoneModule changePhoneModule) {
      // Throws on null immediately; a repeated call replaces the earlier module.
      if (changePhoneModule == null) {
        throw new NullPointerException("changePhoneModule");
      }
      this.changePhoneModule = changePhoneModule;
      return this;
    }
  }
}
