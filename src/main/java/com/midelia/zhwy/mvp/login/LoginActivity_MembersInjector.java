/*
 * Injects a LoginActivity for Dagger: the supertype injector runs first, then loginPresenter gets
 * the provider's instance. create and the constructor take the same arguments, and create only
 * wraps the constructor.
 */
package com.midelia.zhwy.mvp.login;

import com.midelia.zhwy.mvp.presenter.ILoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<? super LoginActivity> supertypeInjector;
  private final Provider<ILoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<? super LoginActivity> supertypeInjector,
      Provider<ILoginPresenter> loginPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance is rejected with a NullPointerException before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether repeated injections share a presenter depends
    // on the binding.
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<? super LoginActivity> supertypeInjector,
      Provider<ILoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, loginPresenterProvider);
  }
}
