/*
 * Holds the injection graph for NewMessageRemindActivity: the required NewMessageModule set on the
 * builder becomes a single-instance presenter provider, and inject() passes the activity to a
 * members injector fed by that provider. Calls must go builder(), newMessageModule(), build(),
 * then inject().
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.NewMessageRemindActivity;
import com.midelia.zhwy.mvp.NewMessageRemindActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.INewMessageRemindPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerNewMessageComponent implements NewMessageComponent {
  /**
   * Cached through ScopedProvider, so repeated inject() calls on one component share a presenter;
   * a new component means a new presenter.
   */
  private Provider<INewMessageRemindPresenter> provideINewMessagePresenterProvider;
  private MembersInjector<NewMessageRemindActivity> newMessageRemindActivityMembersInjector;

  private DaggerNewMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideINewMessagePresenterProvider = ScopedProvider.create(NewMessageModule_ProvideINewMessagePresenterFactory.create(builder.newMessageModule));
    // The explicit type argument on noOp() pins the injector's type; supertype members get no
    // injection.
    this.newMessageRemindActivityMembersInjector = NewMessageRemindActivity_MembersInjector.create(MembersInjectors.<NewMessageRemindActivity>noOp(), provideINewMessagePresenterProvider);
  }

  @Override
  public void inject(NewMessageRemindActivity activity) {
    newMessageRemindActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewMessageModule newMessageModule;

    private Builder() {
    }

    public NewMessageComponent build() {
      if (newMessageModule == null) {
        throw new IllegalStateException("newMessageModule must be set");
      }
      return new DaggerNewMessageComponent(this);
    }

    public Builder newMessageModule(NewMessageModule newMessageModule) {
      // A null module is rejected at once, so build() only ever sees either no module or a
      // non-null one.
      if (newMessageModule == null) {
        throw new NullPointerException("newMessageModule");
      }
      this.newMessageModule = newMessageModule;
      return this;
    }
  }
}
