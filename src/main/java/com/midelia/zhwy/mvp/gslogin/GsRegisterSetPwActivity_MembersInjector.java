/*
 * Fills GsRegisterSetPwActivity's injected members through Dagger. The supertype injector first
 * fills ToolbarActivity's members, then the presenter field is set from its provider. create is
 * the static factory that pairs the two collaborators.
 */
package com.midelia.zhwy.mvp.gslogin;

import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsRegisterSetPwActivity_MembersInjector implements MembersInjector<GsRegisterSetPwActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<ISetPasswordPresenter> setPasswordPresenterProvider;

  public GsRegisterSetPwActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<ISetPasswordPresenter> setPasswordPresenterProvider) {
    // These asserts apply only when the runtime has assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert setPasswordPresenterProvider != null;
    this.setPasswordPresenterProvider = setPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(GsRegisterSetPwActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so ToolbarActivity's fields are filled before this class's own
    // field.
    supertypeInjector.injectMembers(instance);
    // Provider.get is called again on every injectMembers call.
    instance.setPasswordPresenter = setPasswordPresenterProvider.get();
  }

  public static MembersInjector<GsRegisterSetPwActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<ISetPasswordPresenter> setPasswordPresenterProvider) {
    return new GsRegisterSetPwActivity_MembersInjector(supertypeInjector, setPasswordPresenterProvider);
  }
}
