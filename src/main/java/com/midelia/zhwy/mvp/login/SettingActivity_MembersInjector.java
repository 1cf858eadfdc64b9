/*
 * Injects SettingActivity's presenter field. injectMembers rejects null, runs the supertype
 * injector and then takes the presenter from presenterProvider. DaggerSettingComponent passes a
 * no-op supertype injector and a scoped provider, so every injection through one component gets
 * the same presenter.
 */
package com.midelia.zhwy.mvp.login;

import com.midelia.zhwy.mvp.presenter.ISettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final MembersInjector<? super SettingActivity> supertypeInjector;
  private final Provider<ISettingPresenter> presenterProvider;

  public SettingActivity_MembersInjector(
      MembersInjector<? super SettingActivity> supertypeInjector,
      Provider<ISettingPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is caught
    // later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are filled first, and the subclass field is set last.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SettingActivity> create(
      MembersInjector<? super SettingActivity> supertypeInjector,
      Provider<ISettingPresenter> presenterProvider) {
    return new SettingActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
