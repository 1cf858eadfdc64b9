/*
 * Assembles the graph for WalkingTrackActivity: the builder's WalkingTrackModule supplies a
 * presenter factory, wrapped so it runs once per component, and inject() uses it to fill the
 * activity. The module itself creates the presenter together with its data provider and view, so
 * nothing else is wired here.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.WalkingTrackActivity;
import com.midelia.zhwy.mvp.WalkingTrackActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IWalkingTrackPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Injects WalkingTrackActivity. A WalkingTrackModule must be given to the builder before build().
 */
public final class DaggerWalkingTrackComponent implements WalkingTrackComponent {
  /**
   * Only the presenter binding is wired; the module's view and provider methods are reached
   * through the presenter method, not through providers of their own.
   */
  private Provider<IWalkingTrackPresenter> provideIWalkingTrackPresenterProvider;
  private MembersInjector<WalkingTrackActivity> walkingTrackActivityMembersInjector;

  private DaggerWalkingTrackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideIWalkingTrackPresenterProvider = ScopedProvider.create(WalkingTrackModule_ProvideIWalkingTrackPresenterFactory.create(builder.walkingTrackModule));
    this.walkingTrackActivityMembersInjector = WalkingTrackActivity_MembersInjector.create(MembersInjectors.noOp(), provideIWalkingTrackPresenterProvider);
  }

  @Override
  public void inject(WalkingTrackActivity walkingTrackActivity) {
    // Repeated calls reuse the cached presenter, so two activities injected through one component
    // would share it.
    walkingTrackActivityMembersInjector.injectMembers(walkingTrackActivity);
  }

  public static final class Builder {
    private WalkingTrackModule walkingTrackModule;

    private Builder() {
    }

    public WalkingTrackComponent build() {
      if (walkingTrackModule == null) {
        throw new IllegalStateException("walkingTrackModule must be set");
      }
      return new DaggerWalkingTrackComponent(this);
    }

    /**
     * Returns this so the call can be chained into build().
     */
    public Builder walkingTrackModule(WalkingTrackModule walkingTrackModule) {
      if (walkingTrackModule == null) {
        throw new NullPointerException("walkingTrackModule");
      }
      this.walkingTrackModule = walkingTrackModule;
      return this;
    }
  }
}
