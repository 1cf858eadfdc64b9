/*
 * Builds the injector for ShunKangDaMainTabActivity from a ShunKangDaMainTabModule. The module's
 * presenter factory is wrapped to yield one shared instance, and inject() uses it to fill the
 * activity. The module must be passed to shunKangDaMainTabModule() before build(), or build()
 * throws.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.ShunKangDaMainTabActivity;
import com.midelia.zhwy.mvp.ShunKangDaMainTabActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IMainTabActivityPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Injects ShunKangDaMainTabActivity. A ShunKangDaMainTabModule must be given to the builder before build().
 */
public final class DaggerShunKangDaMainTabComponent implements ShunKangDaMainTabComponent {
  /**
   * Created lazily on the first get() and then reused for the lifetime of this component.
   */
  private Provider<IMainTabActivityPresenter> provideIMainTabPresenterProvider;
  private MembersInjector<ShunKangDaMainTabActivity> membersInjector;

  private DaggerShunKangDaMainTabComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // initialize() runs once from the constructor, so both fields are fixed before inject() can be
    // called.
    this.provideIMainTabPresenterProvider = ScopedProvider.create(ShunKangDaMainTabModule_ProvideIMainTabPresenterFactory.create(builder.module));
    this.membersInjector = ShunKangDaMainTabActivity_MembersInjector.create(MembersInjectors.noOp(), provideIMainTabPresenterProvider);
  }

  @Override
  public void inject(ShunKangDaMainTabActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ShunKangDaMainTabModule module;

    private Builder() {
    }

    public ShunKangDaMainTabComponent build() {
      if (module == null) {
        // The message uses the setter's name, shunKangDaMainTabModule, since the field itself is
        // only called module.
        throw new IllegalStateException("shunKangDaMainTabModule must be set");
      }
      return new DaggerShunKangDaMainTabComponent(this);
    }

    public Builder shunKangDaMainTabModule(ShunKangDaMainTabModule module) {
      if (module == null) {
        throw new NullPointerException("shunKangDaMainTabModule");
      }
      this.module = module;
      return this;
    }
  }
}
