/*
 * Sets setPasswordPresenter on a GsForgetPwResetPwActivity. It first hands the instance to an
 * injector for BaseSetPasswordActivity, so base fields are filled before this one.
 */
package com.midelia.zhwy.mvp.gslogin;

import com.midelia.zhwy.mvp.login.BaseSetPasswordActivity;
import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsForgetPwResetPwActivity_MembersInjector implements MembersInjector<GsForgetPwResetPwActivity> {
  /**
   * Typed to BaseSetPasswordActivity exactly, not a wildcard, so only an injector for that class
   * fits.
   */
  private final MembersInjector<BaseSetPasswordActivity> supertypeInjector;
  private final Provider<ISetPasswordPresenter> setPasswordPresenterProvider;

  public GsForgetPwResetPwActivity_MembersInjector(
      MembersInjector<BaseSetPasswordActivity> supertypeInjector,
      Provider<ISetPasswordPresenter> setPasswordPresenterProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null is stored and
    // surfaces as an exception in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert setPasswordPresenterProvider != null;
    this.setPasswordPresenterProvider = setPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(GsForgetPwResetPwActivity instance) {
    // A null activity throws before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.setPasswordPresenter = setPasswordPresenterProvider.get();
  }

  public static MembersInjector<GsForgetPwResetPwActivity> create(
      MembersInjector<BaseSetPasswordActivity> supertypeInjector,
      Provider<ISetPasswordPresenter> setPasswordPresenterProvider) {
    return new GsForgetPwResetPwActivity_MembersInjector(supertypeInjector, setPasswordPresenterProvider);
  }
}
