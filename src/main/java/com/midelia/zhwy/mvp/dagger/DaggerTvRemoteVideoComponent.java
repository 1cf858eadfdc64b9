/*
 * Connects TvRemoteVideoReQuestActivity to its presenter: build() requires the TvRemoteVideoModule
 * given via tvRemoteVideoModule(), initialize() makes the module's factory single-instance, and
 * inject() hands the activity to an injector bound to it.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.ui.TvRemoteVideoReQuestActivity;
import com.midelia.zhwy.ui.TvRemoteVideoReQuestActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.ITvRemoteVideoPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Injects TvRemoteVideoReQuestActivity. A TvRemoteVideoModule must be given to the builder before build().
 */
public final class DaggerTvRemoteVideoComponent implements TvRemoteVideoComponent {
  /**
   * Reads through to the module only once; later get() calls return the stored presenter.
   */
  private Provider<ITvRemoteVideoPresenter> presenterProvider;
  private MembersInjector<TvRemoteVideoReQuestActivity> membersInjector;

  private DaggerTvRemoteVideoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.presenterProvider = ScopedProvider.create(TvRemoteVideoModule_ProvideITvRemoteVideoPresenterFactory.create(builder.module));
    // Depends on presenterProvider already being assigned on the line above; supertypes of the
    // activity receive nothing.
    this.membersInjector = TvRemoteVideoReQuestActivity_MembersInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(TvRemoteVideoReQuestActivity activity) {
    // Each call fills the given activity with the same cached presenter.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TvRemoteVideoModule module;

    private Builder() {
    }

    public TvRemoteVideoComponent build() {
      if (module == null) {
        throw new IllegalStateException("tvRemoteVideoModule must be set");
      }
      return new DaggerTvRemoteVideoComponent(this);
    }

    public Builder tvRemoteVideoModule(TvRemoteVideoModule module) {
      // Throws instead of storing null, so repeated setter calls can only replace one non-null
      // module with another.
      if (module == null) {
        throw new NullPointerException("tvRemoteVideoModule");
      }
      this.module = module;
      return this;
    }
  }
}
