/*
 * Injects a RegisterSetPwActivity for Dagger: the BaseSetPasswordActivity injector fills the
 * inherited members, then setPasswordPresenter is set from its provider. Unlike the wildcard-typed
 * injectors, this one requires a supertype injector typed exactly on BaseSetPasswordActivity.
 */
package com.midelia.zhwy.mvp.login;

import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSetPwActivity_MembersInjector implements MembersInjector<RegisterSetPwActivity> {
  private final MembersInjector<BaseSetPasswordActivity> supertypeInjector;
  private final Provider<ISetPasswordPresenter> setPasswordPresenterProvider;

  public RegisterSetPwActivity_MembersInjector(
      MembersInjector<BaseSetPasswordActivity> supertypeInjector,
      Provider<ISetPasswordPresenter> setPasswordPresenterProvider) {
    // The asserts are checked only when assertions are enabled; otherwise a null is stored and
    // fails at the first injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert setPasswordPresenterProvider != null;
    this.setPasswordPresenterProvider = setPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(RegisterSetPwActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.setPasswordPresenter = setPasswordPresenterProvider.get();
  }

  public static MembersInjector<RegisterSetPwActivity> create(
      MembersInjector<BaseSetPasswordActivity> supertypeInjector,
      Provider<ISetPasswordPresenter> setPasswordPresenterProvider) {
    return new RegisterSetPwActivity_MembersInjector(
        supertypeInjector, setPasswordPresenterProvider);
  }
}
