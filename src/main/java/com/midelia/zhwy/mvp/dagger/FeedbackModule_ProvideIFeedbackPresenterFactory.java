/*
 * Lets a component obtain IFeedbackPresenter instances from a FeedbackModule, checking each result
 * for null before returning it.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.IFeedbackPresenter;

import dagger.internal.Factory;

public final class FeedbackModule_ProvideIFeedbackPresenterFactory implements Factory<IFeedbackPresenter> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideIFeedbackPresenterFactory(FeedbackModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IFeedbackPresenter get() {
    // Nothing is cached here; each get() calls the module again, and any reuse comes from a
    // wrapping provider.
    IFeedbackPresenter provided = module.provideIFeedbackPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IFeedbackPresenter> create(FeedbackModule module) {
    return new FeedbackModule_ProvideIFeedbackPresenterFactory(module);
  }
}
