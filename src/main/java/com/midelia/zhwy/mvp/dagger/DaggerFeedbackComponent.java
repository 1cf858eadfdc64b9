/*
 * Provides FeedbackActivity with one IFeedbackPresenter per component. The builder stores
 * FeedbackModule. initialize wraps the module's factory in a ScopedProvider and hands that
 * provider to the activity's members injector. inject simply runs that injector. Repeated
 * injections through the same component give the same presenter, and a fresh component gives a
 * fresh one.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.FeedbackActivity;
import com.midelia.zhwy.mvp.FeedbackActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IFeedbackPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  /**
   * Returns the same presenter from its first get() onward.
   */
  private Provider<IFeedbackPresenter> provideIFeedbackPresenterProvider;
  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  /**
   * Private, so only build() can create it, after confirming the module.
   */
  private DaggerFeedbackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // ScopedProvider guarantees that the module's provide method runs at most once for this
    // component.
    this.provideIFeedbackPresenterProvider = ScopedProvider.create(FeedbackModule_ProvideIFeedbackPresenterFactory.create(builder.feedbackModule));
    // The no-op supertype injector, here with its type argument written out, leaves inherited
    // fields alone.
    this.feedbackActivityMembersInjector = FeedbackActivity_MembersInjector.create(MembersInjectors.<FeedbackActivity>noOp(), provideIFeedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private Builder() {
    }

    public FeedbackComponent build() {
      // Stops a component from being built without its module.
      if (feedbackModule == null) {
        throw new IllegalStateException("feedbackModule must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      // Rejects null at once; repeated calls keep the latest module.
      if (feedbackModule == null) {
        throw new NullPointerException("feedbackModule");
      }
      this.feedbackModule = feedbackModule;
      return this;
    }
  }
}
