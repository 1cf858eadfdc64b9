/*
 * Injects LianYaMainTabActivity with an IMainTabActivityPresenter from LianYaMainTabModule. The
 * builder stores the module. initialize wraps the module's factory in a ScopedProvider and builds
 * the activity's members injector on it. inject runs that injector. The presenter is shared across
 * injections through one component but is separate from presenters held by the GSWL or MainTab
 * components.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.LianYaMainTabActivity;
import com.midelia.zhwy.mvp.LianYaMainTabActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IMainTabActivityPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Injects LianYaMainTabActivity. A LianYaMainTabModule must be given to the builder before build().
 */
public final class DaggerLianYaMainTabComponent implements LianYaMainTabComponent {
  /**
   * Keeps the first presenter it creates and returns it on every later get().
   */
  private Provider<IMainTabActivityPresenter> provideIMainTabPresenterProvider;
  private MembersInjector<LianYaMainTabActivity> membersInjector;

  /**
   * Private, so components come only from build(), after the module check.
   */
  private DaggerLianYaMainTabComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // ScopedProvider turns the per-call factory into a once-per-component presenter.
    this.provideIMainTabPresenterProvider = ScopedProvider.create(LianYaMainTabModule_ProvideIMainTabPresenterFactory.create(builder.module));
    // The no-op supertype injector leaves the activity's inherited fields unset.
    this.membersInjector = LianYaMainTabActivity_MembersInjector.create(MembersInjectors.noOp(), provideIMainTabPresenterProvider);
  }

  @Override
  public void inject(LianYaMainTabActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LianYaMainTabModule module;

    private Builder() {
    }

    public LianYaMainTabComponent build() {
      // Verifies the module before the factory is created around it.
      if (module == null) {
        throw new IllegalStateException("lianYaMainTabModule must be set");
      }
      return new DaggerLianYaMainTabComponent(this);
    }

    public Builder lianYaMainTabModule(LianYaMainTabModule module) {
      // Null is refused immediately; a later call replaces the stored module.
      if (module == null) {
        throw new NullPointerException("lianYaMainTabModule");
      }
      this.module = module;
      return this;
    }
  }
}
