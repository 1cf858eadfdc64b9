/*
 * Wires a MorningCallMomeActivity to its presenter. The builder holds the one required module. The
 * private constructor turns that module into a caching presenter provider plus a members injector,
 * and inject() hands the activity to that injector. Since only build() can construct the
 * component, every instance has its module.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.MorningCallMomeActivity;
import com.midelia.zhwy.mvp.MorningCallMomeActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IMorningCallMomePresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Injects MorningCallMomeActivity. A MorningCallMomeModule must be given to the builder before build().
 */
public final class DaggerMorningCallMomeComponent implements MorningCallMomeComponent {
  /**
   * ScopedProvider keeps the first presenter it creates, so every inject() on this component
   * receives the same object.
   */
  private Provider<IMorningCallMomePresenter> provideIMorningCallMomePresenterProvider;
  private MembersInjector<MorningCallMomeActivity> morningCallMomeActivityMembersInjector;

  private DaggerMorningCallMomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideIMorningCallMomePresenterProvider = ScopedProvider.create(MorningCallMomeModule_ProvideIMorningCallMomePresenterFactory.create(builder.morningCallMomeModule));
    // Needs the provider from the line above; noOp() means nothing is injected for the activity's
    // supertypes.
    this.morningCallMomeActivityMembersInjector = MorningCallMomeActivity_MembersInjector.create(MembersInjectors.noOp(), provideIMorningCallMomePresenterProvider);
  }

  @Override
  public void inject(MorningCallMomeActivity morningCallMomeActivity) {
    morningCallMomeActivityMembersInjector.injectMembers(morningCallMomeActivity);
  }

  public static final class Builder {
    private MorningCallMomeModule morningCallMomeModule;

    private Builder() {
    }

    public MorningCallMomeComponent build() {
      // Checked here so a missing module fails at build() instead of at the first presenter
      // request.
      if (morningCallMomeModule == null) {
        throw new IllegalStateException("morningCallMomeModule must be set");
      }
      return new DaggerMorningCallMomeComponent(this);
    }

    public Builder morningCallMomeModule(MorningCallMomeModule morningCallMomeModule) {
      if (morningCallMomeModule == null) {
        throw new NullPointerException("morningCallMomeModule");
      }
      this.morningCallMomeModule = morningCallMomeModule;
      return this;
    }
  }
}
