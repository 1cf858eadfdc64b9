/*
 * Injects ShowPhoneActivity's presenter field. injectMembers rejects a null instance, runs the
 * supertype injector and then assigns presenterProvider.get(). Whether each injection gets a new
 * presenter or a shared one depends only on the provider that is passed in.
 */
package com.midelia.zhwy.mvp.login;

import com.midelia.zhwy.mvp.presenter.IShowPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowPhoneActivity_MembersInjector implements MembersInjector<ShowPhoneActivity> {
  private final MembersInjector<? super ShowPhoneActivity> supertypeInjector;
  private final Provider<IShowPhonePresenter> presenterProvider;

  public ShowPhoneActivity_MembersInjector(
      MembersInjector<? super ShowPhoneActivity> supertypeInjector,
      Provider<IShowPhonePresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails on the
    // first injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShowPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first and the presenter field last.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ShowPhoneActivity> create(
      MembersInjector<? super ShowPhoneActivity> supertypeInjector,
      Provider<IShowPhonePresenter> presenterProvider) {
    return new ShowPhoneActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
