/*
 * Used by DaggerNewMessageComponent to obtain INewMessageRemindPresenter from
 * NewMessageModule.provideINewMessagePresenter(). The component caches the first result, and this
 * class guarantees that result is not null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.INewMessageRemindPresenter;

import dagger.internal.Factory;

public final class NewMessageModule_ProvideINewMessagePresenterFactory implements Factory<INewMessageRemindPresenter> {
  private final NewMessageModule module;

  public NewMessageModule_ProvideINewMessagePresenterFactory(NewMessageModule module) {
    assert module != null;
    // Kept for every later get(); the factory holds no other state.
    this.module = module;
  }

  @Override
  public INewMessageRemindPresenter get() {
    INewMessageRemindPresenter provided = module.provideINewMessagePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static factory matching how the component wires its providers.
   */
  public static Factory<INewMessageRemindPresenter> create(NewMessageModule module) {
    return new NewMessageModule_ProvideINewMessagePresenterFactory(module);
  }
}
