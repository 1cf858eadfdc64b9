/*
 * Dagger members injector for ForgetPwResetPwActivity. It runs the BaseSetPasswordActivity
 * injector on the instance, then sets setPasswordPresenter from its provider.
 */
package com.midelia.zhwy.mvp.login;

import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwResetPwActivity_MembersInjector implements MembersInjector<ForgetPwResetPwActivity> {
  private final MembersInjector<BaseSetPasswordActivity> supertypeInjector;
  private final Provider<ISetPasswordPresenter> setPasswordPresenterProvider;

  public ForgetPwResetPwActivity_MembersInjector(
      MembersInjector<BaseSetPasswordActivity> supertypeInjector,
      Provider<ISetPasswordPresenter> setPasswordPresenterProvider) {
    // These asserts only run when assertions are enabled, so a null argument may only surface
    // during injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert setPasswordPresenterProvider != null;
    this.setPasswordPresenterProvider = setPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(ForgetPwResetPwActivity instance) {
    // A null target fails immediately with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every call; whether the presenter is shared depends on its
    // binding.
    instance.setPasswordPresenter = setPasswordPresenterProvider.get();
  }

  /**
   * Static factory that simply wraps the constructor.
   */
  public static MembersInjector<ForgetPwResetPwActivity> create(
      MembersInjector<BaseSetPasswordActivity> supertypeInjector,
      Provider<ISetPasswordPresenter> setPasswordPresenterProvider) {
    return new ForgetPwResetPwActivity_MembersInjector(
        supertypeInjector, setPasswordPresenterProvider);
  }
}
