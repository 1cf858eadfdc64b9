/*
 * Injects a ChangePasswordActivity for Dagger: a supertype injector runs first, then presenter is
 * set from its provider. The wildcard lets the supertype step be typed on any superclass of the
 * activity.
 */
package com.midelia.zhwy.mvp.login;

import com.midelia.zhwy.mvp.presenter.IChangePasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final MembersInjector<? super ChangePasswordActivity> supertypeInjector;
  private final Provider<IChangePasswordPresenter> presenterProvider;

  public ChangePasswordActivity_MembersInjector(
      MembersInjector<? super ChangePasswordActivity> supertypeInjector,
      Provider<IChangePasswordPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // A null instance fails fast with a NullPointerException; neither the supertype injector nor
    // the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called once per injection.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ChangePasswordActivity> create(
      MembersInjector<? super ChangePasswordActivity> supertypeInjector,
      Provider<IChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
