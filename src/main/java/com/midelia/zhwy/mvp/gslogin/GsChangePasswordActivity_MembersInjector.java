/*
 * Fills the presenter field of a GsChangePasswordActivity. injectMembers first lets the supertype
 * injector fill inherited fields, then assigns whatever the provider returns.
 */
package com.midelia.zhwy.mvp.gslogin;

import com.midelia.zhwy.mvp.gslogin.contract.GsChangePsdContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsChangePasswordActivity_MembersInjector implements MembersInjector<GsChangePasswordActivity> {
  private final MembersInjector<? super GsChangePasswordActivity> supertypeInjector;
  private final Provider<GsChangePsdContract.BasePresenter> presenterProvider;

  public GsChangePasswordActivity_MembersInjector(
      MembersInjector<? super GsChangePasswordActivity> supertypeInjector,
      Provider<GsChangePsdContract.BasePresenter> presenterProvider) {
    // assert fires only when assertions are enabled. With them off, a null argument is stored here
    // and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GsChangePasswordActivity instance) {
    // A null instance fails fast with a NullPointerException before any injector or provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields go first, so the subclass presenter is the last field assigned.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<GsChangePasswordActivity> create(
      MembersInjector<? super GsChangePasswordActivity> supertypeInjector,
      Provider<GsChangePsdContract.BasePresenter> presenterProvider) {
    return new GsChangePasswordActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
