/*
 * Injects GSWLMainActivity with an IMainTabActivityPresenter produced by GSWLTabModule. The
 * builder holds the module. initialize turns the module's factory into a ScopedProvider and builds
 * the activity's members injector on it. The same presenter type is used by the LianYa and MainTab
 * components, but each component instance caches its own presenter.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.GSWLMainActivity;
import com.midelia.zhwy.mvp.GSWLMainActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IMainTabActivityPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Injects GSWLMainActivity. A GSWLTabModule must be given to the builder before build().
 */
public final class DaggerGSWLMainTabComponent implements GSWLMainTabComponent {
  /**
   * Caches the first presenter; later injections through this component reuse it.
   */
  private Provider<IMainTabActivityPresenter> provideIMainTabPresenterProvider;
  private MembersInjector<GSWLMainActivity> membersInjector;

  /**
   * Reached only from build(), which has already verified the module.
   */
  private DaggerGSWLMainTabComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The factory reads the module passed to the builder; the ScopedProvider makes its result a
    // single instance per component.
    this.provideIMainTabPresenterProvider = ScopedProvider.create(GSWLTabModule_ProvideIMainTabPresenterFactory.create(builder.module));
    // No superclass members are injected, because the supertype injector is a no-op.
    this.membersInjector = GSWLMainActivity_MembersInjector.create(MembersInjectors.noOp(), provideIMainTabPresenterProvider);
  }

  @Override
  public void inject(GSWLMainActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GSWLTabModule module;

    private Builder() {
    }

    public GSWLMainTabComponent build() {
      // Ensures the module exists before any provider is built from it.
      if (module == null) {
        throw new IllegalStateException("gSWLTabModule must be set");
      }
      return new DaggerGSWLMainTabComponent(this);
    }

    public Builder gSWLTabModule(GSWLTabModule module) {
      // Null is rejected; calling this twice keeps the second module.
      if (module == null) {
        throw new NullPointerException("gSWLTabModule");
      }
      this.module = module;
      return this;
    }
  }
}
