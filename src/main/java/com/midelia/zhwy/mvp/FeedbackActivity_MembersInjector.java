/*
 * Fills the injected members of FeedbackActivity. injectMembers runs the supertype injector first
 * and then sets presenter from the provider. create builds the injector from those two
 * dependencies.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.mvp.presenter.IFeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  /**
   * Any injector for a supertype of FeedbackActivity is accepted here, not only one for
   * ToolbarActivity.
   */
  private final MembersInjector<? super FeedbackActivity> supertypeInjector;
  private final Provider<IFeedbackPresenter> presenterProvider;

  public FeedbackActivity_MembersInjector(
      MembersInjector<? super FeedbackActivity> supertypeInjector,
      Provider<IFeedbackPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first, and the subclass's field is set after them.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<FeedbackActivity> create(
      MembersInjector<? super FeedbackActivity> supertypeInjector,
      Provider<IFeedbackPresenter> presenterProvider) {
    return new FeedbackActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
