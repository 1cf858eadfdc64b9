/*
 * Adapts GsChangePasswordModule.provideBaseView to Dagger's Factory interface, returning the
 * module's stored view on each get.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.gslogin.contract.GsChangePsdContract;

import dagger.internal.Factory;

public final class GsChangePasswordModule_ProvideBaseViewFactory implements Factory<GsChangePsdContract.BaseView> {
  private final GsChangePasswordModule module;

  public GsChangePasswordModule_ProvideBaseViewFactory(GsChangePasswordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GsChangePsdContract.BaseView get() {
    GsChangePsdContract.BaseView provided = module.provideBaseView();
    // A module built with a null view fails here with a NullPointerException rather than injecting
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GsChangePsdContract.BaseView> create(GsChangePasswordModule module) {
    return new GsChangePasswordModule_ProvideBaseViewFactory(module);
  }
}
