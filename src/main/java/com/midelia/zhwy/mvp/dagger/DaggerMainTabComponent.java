/*
 * Gives MainTabActivity its IMainTabActivityPresenter from MainTabModule. build() requires the
 * module. initialize places the module's factory behind a ScopedProvider and builds the activity's
 * members injector on that provider. The first injection creates the presenter, and later
 * injections through the same component reuse it.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.MainTabActivity;
import com.midelia.zhwy.mvp.MainTabActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IMainTabActivityPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Injects MainTabActivity. A MainTabModule must be given to the builder before build().
 */
public final class DaggerMainTabComponent implements MainTabComponent {
  /**
   * Caches the presenter from its first get(); the module is not asked again.
   */
  private Provider<IMainTabActivityPresenter> provideIMainTabPresenterProvider;
  private MembersInjector<MainTabActivity> membersInjector;

  /**
   * Private; only build() creates instances, after checking the module.
   */
  private DaggerMainTabComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The presenter becomes a single instance for this component, not for the whole app.
    this.provideIMainTabPresenterProvider = ScopedProvider.create(MainTabModule_ProvideIMainTabPresenterFactory.create(builder.module));
    // The no-op supertype injector means that only MainTabActivity's own field is injected.
    this.membersInjector = MainTabActivity_MembersInjector.create(MembersInjectors.noOp(), provideIMainTabPresenterProvider);
  }

  @Override
  public void inject(MainTabActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainTabModule module;

    private Builder() {
    }

    public MainTabComponent build() {
      // Reports a missing module before any provider is built.
      if (module == null) {
        throw new IllegalStateException("mainTabModule must be set");
      }
      return new DaggerMainTabComponent(this);
    }

    public Builder mainTabModule(MainTabModule module) {
      // Rejects null; repeated calls keep the most recent module.
      if (module == null) {
        throw new NullPointerException("mainTabModule");
      }
      this.module = module;
      return this;
    }
  }
}
