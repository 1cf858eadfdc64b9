/*
 * Fills loginPresenter on a GsLoginActivity after its supertype injector has run. The wildcard
 * type accepts an injector for any superclass.
 */
package com.midelia.zhwy.mvp.gslogin;

import com.midelia.zhwy.mvp.presenter.ILoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsLoginActivity_MembersInjector implements MembersInjector<GsLoginActivity> {
  private final MembersInjector<? super GsLoginActivity> supertypeInjector;
  private final Provider<ILoginPresenter> loginPresenterProvider;

  public GsLoginActivity_MembersInjector(
      MembersInjector<? super GsLoginActivity> supertypeInjector,
      Provider<ILoginPresenter> loginPresenterProvider) {
    // Asserts are skipped unless assertions are enabled, so they do not guarantee non-null
    // arguments.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public void injectMembers(GsLoginActivity instance) {
    // A null activity is rejected before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, on the same instance.
    supertypeInjector.injectMembers(instance);
    // Written last, after all inherited fields have been set.
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static MembersInjector<GsLoginActivity> create(
      MembersInjector<? super GsLoginActivity> supertypeInjector,
      Provider<ILoginPresenter> loginPresenterProvider) {
    return new GsLoginActivity_MembersInjector(supertypeInjector, loginPresenterProvider);
  }
}
