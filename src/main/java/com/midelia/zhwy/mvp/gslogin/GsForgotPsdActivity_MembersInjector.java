/*
 * Fills forgotPsdPresenter on a GsForgotPsdActivity after the BaseGetVerityCodeActivity injector
 * has filled the inherited fields.
 */
package com.midelia.zhwy.mvp.gslogin;

import com.midelia.zhwy.mvp.login.BaseGetVerityCodeActivity;
import com.midelia.zhwy.mvp.gslogin.contract.GsForgotPsdContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsForgotPsdActivity_MembersInjector implements MembersInjector<GsForgotPsdActivity> {
  /**
   * Exact base type with no wildcard: the injector passed in must be for
   * BaseGetVerityCodeActivity.
   */
  private final MembersInjector<BaseGetVerityCodeActivity> supertypeInjector;
  private final Provider<GsForgotPsdContract.BasePresenter> forgotPsdPresenterProvider;

  public GsForgotPsdActivity_MembersInjector(
      MembersInjector<BaseGetVerityCodeActivity> supertypeInjector,
      Provider<GsForgotPsdContract.BasePresenter> forgotPsdPresenterProvider) {
    // Java asserts run only when assertions are on. Otherwise nulls are kept here and fail at
    // injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert forgotPsdPresenterProvider != null;
    this.forgotPsdPresenterProvider = forgotPsdPresenterProvider;
  }

  @Override
  public void injectMembers(GsForgotPsdActivity instance) {
    // Rejects a null activity before touching either the injector or the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned after the supertype step, so this subclass field is the last one written.
    instance.forgotPsdPresenter = forgotPsdPresenterProvider.get();
  }

  public static MembersInjector<GsForgotPsdActivity> create(
      MembersInjector<BaseGetVerityCodeActivity> supertypeInjector,
      Provider<GsForgotPsdContract.BasePresenter> forgotPsdPresenterProvider) {
    return new GsForgotPsdActivity_MembersInjector(supertypeInjector, forgotPsdPresenterProvider);
  }
}
