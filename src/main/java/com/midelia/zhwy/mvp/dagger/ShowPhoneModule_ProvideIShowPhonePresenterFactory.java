/*
 * Turns ShowPhoneModule's presenter method into a Factory<IShowPhonePresenter>: get() calls it and
 * throws NullPointerException instead of returning null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.IShowPhonePresenter;

import dagger.internal.Factory;

public final class ShowPhoneModule_ProvideIShowPhonePresenterFactory implements Factory<IShowPhonePresenter> {
  private final ShowPhoneModule module;

  public ShowPhoneModule_ProvideIShowPhonePresenterFactory(ShowPhoneModule module) {
    assert module != null;
    // Assigned whether or not the assert above ran.
    this.module = module;
  }

  @Override
  public IShowPhonePresenter get() {
    // Each call asks the module anew; this class keeps no presenter of its own.
    IShowPhonePresenter provided = module.provideIShowPhonePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IShowPhonePresenter> create(ShowPhoneModule module) {
    return new ShowPhoneModule_ProvideIShowPhonePresenterFactory(module);
  }
}
