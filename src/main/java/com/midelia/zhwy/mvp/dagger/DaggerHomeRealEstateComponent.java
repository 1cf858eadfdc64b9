/*
 * Connects HomeRealEstateActivity to an IHomeRealEstatePersenter made by HomeRealEstateModule.
 * After build() confirms that the module is present, initialize creates the module's factory and
 * places it behind a ScopedProvider. The result is one presenter per component, created when the
 * activity is first injected. The activity's members injector is built on that provider. inject is
 * the only method that touches the activity.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.HomeRealEstateActivity;
import com.midelia.zhwy.mvp.HomeRealEstateActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IHomeRealEstatePersenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Injects HomeRealEstateActivity. A HomeRealEstateModule must be given to the builder before build().
 */
public final class DaggerHomeRealEstateComponent implements HomeRealEstateComponent {
  /**
   * Scoped provider: creates the presenter on the first request and returns the same object after
   * that.
   */
  private Provider<IHomeRealEstatePersenter> provideIHomeRealEstatePresenterProvider;
  /**
   * Created once in initialize and shared by every inject call on this component.
   */
  private MembersInjector<HomeRealEstateActivity> homeRealEstateActivityMembersInjector;

  /**
   * Private; the builder's build() is the only path here, so the module is non-null.
   */
  private DaggerHomeRealEstateComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The module is captured when the component is built; later changes to the builder do not
    // reach this component.
    this.provideIHomeRealEstatePresenterProvider = ScopedProvider.create(HomeRealEstateModule_ProvideIHomeRealEstatePresenterFactory.create(builder.homeRealEstateModule));
    // With a no-op supertype injector, only the activity's own field is set.
    this.homeRealEstateActivityMembersInjector = HomeRealEstateActivity_MembersInjector.create(MembersInjectors.noOp(), provideIHomeRealEstatePresenterProvider);
  }

  @Override
  public void inject(HomeRealEstateActivity homeRealEstateActivity) {
    homeRealEstateActivityMembersInjector.injectMembers(homeRealEstateActivity);
  }

  public static final class Builder {
    private HomeRealEstateModule homeRealEstateModule;

    private Builder() {
    }

    public HomeRealEstateComponent build() {
      // Rejects a build without a module before any provider depends on it.
      if (homeRealEstateModule == null) {
        throw new IllegalStateException("homeRealEstateModule must be set");
      }
      return new DaggerHomeRealEstateComponent(this);
    }

    public Builder homeRealEstateModule(HomeRealEstateModule homeRealEstateModule) {
      // A null module fails immediately; the last module set is the one that build() uses.
      if (homeRealEstateModule == null) {
        throw new NullPointerException("homeRealEstateModule");
      }
      this.homeRealEstateModule = homeRealEstateModule;
      return this;
    }
  }
}
