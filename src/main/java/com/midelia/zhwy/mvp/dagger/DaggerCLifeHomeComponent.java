/*
 * Implements CLifeHomeComponent. The Builder requires a CLifeHomeModule, and initialize wraps the
 * module's presenter factory in a ScopedProvider. That provider feeds a members injector for
 * CLifeHomeActivity, and inject delegates to it, so every activity injected through one instance
 * receives the same presenter.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.ICLifeHomePresenter;
import com.midelia.zhwy.ui.clife.CLifeHomeActivity;
import com.midelia.zhwy.ui.clife.CLifeHomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerCLifeHomeComponent implements CLifeHomeComponent {
  private Provider<ICLifeHomePresenter> provideICLifeHomePresenterProvider;
  private MembersInjector<CLifeHomeActivity> cLifeHomeActivityMembersInjector;

  private DaggerCLifeHomeComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Wrapping the factory caches its first presenter, so later requests from this component
    // return that same object.
    this.provideICLifeHomePresenterProvider = ScopedProvider.create(CLifeHomeModule_ProvideICLifeHomePresenterFactory.create(builder.cLifeHomeModule));
    // The first argument is a no-op MembersInjector, and the scoped provider above is the
    // activity's source of its presenter.
    this.cLifeHomeActivityMembersInjector = CLifeHomeActivity_MembersInjector.create(MembersInjectors.noOp(), provideICLifeHomePresenterProvider);
  }

  @Override
  public void inject(CLifeHomeActivity cLifeHomeActivity) {  
    cLifeHomeActivityMembersInjector.injectMembers(cLifeHomeActivity);
  }

  public static final class Builder {
    private CLifeHomeModule cLifeHomeModule;
  
    private Builder() {  
    }
  
    public CLifeHomeComponent build() {  
      // Without a module there is no view to build a presenter from, and the module cannot be
      // created here because its constructor is private, so build throws.
      if (cLifeHomeModule == null) {
        throw new IllegalStateException("cLifeHomeModule must be set");
      }
      return new DaggerCLifeHomeComponent(this);
    }
  
    public Builder cLifeHomeModule(CLifeHomeModule cLifeHomeModule) {  
      if (cLifeHomeModule == null) {
        // A null argument fails at once with NullPointerException, not later in build.
        throw new NullPointerException("cLifeHomeModule");
      }
      this.cLifeHomeModule = cLifeHomeModule;
      return this;
    }
  }
}
