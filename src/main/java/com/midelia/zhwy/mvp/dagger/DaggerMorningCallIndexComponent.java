/*
 * Injects MorningCallIndexActivity with an IMorningCallIndexPresenter from MorningCallIndexModule.
 * The builder collects the module, and build() refuses to continue without it. initialize turns
 * the module's factory into a ScopedProvider and builds the activity's members injector on it. The
 * presenter is therefore created at the first injection and reused by every later one on the same
 * component. inject only delegates, so the wiring is complete once the constructor returns.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.MorningCallIndexActivity;
import com.midelia.zhwy.mvp.MorningCallIndexActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IMorningCallIndexPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Injects MorningCallIndexActivity. A MorningCallIndexModule must be given to the builder before build().
 */
public final class DaggerMorningCallIndexComponent implements MorningCallIndexComponent {
  /**
   * Returns the same presenter from its first creation onward, for this component only.
   */
  private Provider<IMorningCallIndexPresenter> provideIMorningCallIndexPresenterProvider;
  /**
   * Built once during initialization and used by every inject call.
   */
  private MembersInjector<MorningCallIndexActivity> morningCallIndexActivityMembersInjector;

  /**
   * Reachable only from build(), so the module it reads is known to be set.
   */
  private DaggerMorningCallIndexComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The module is taken from the builder at this point; changing the builder later does not
    // affect this component.
    this.provideIMorningCallIndexPresenterProvider = ScopedProvider.create(MorningCallIndexModule_ProvideIMorningCallIndexPresenterFactory.create(builder.morningCallIndexModule));
    // The no-op supertype injector skips any fields the activity inherits.
    this.morningCallIndexActivityMembersInjector = MorningCallIndexActivity_MembersInjector.create(MembersInjectors.noOp(), provideIMorningCallIndexPresenterProvider);
  }

  @Override
  public void inject(MorningCallIndexActivity morningCallIndexActivity) {
    morningCallIndexActivityMembersInjector.injectMembers(morningCallIndexActivity);
  }

  public static final class Builder {
    private MorningCallIndexModule morningCallIndexModule;

    private Builder() {
    }

    public MorningCallIndexComponent build() {
      // Stops the build early instead of letting the presenter factory fail on a null module.
      if (morningCallIndexModule == null) {
        throw new IllegalStateException("morningCallIndexModule must be set");
      }
      return new DaggerMorningCallIndexComponent(this);
    }

    public Builder morningCallIndexModule(MorningCallIndexModule morningCallIndexModule) {
      // Null fails immediately; the builder keeps the last module it was given.
      if (morningCallIndexModule == null) {
        throw new NullPointerException("morningCallIndexModule");
      }
      this.morningCallIndexModule = morningCallIndexModule;
      return this;
    }
  }
}
