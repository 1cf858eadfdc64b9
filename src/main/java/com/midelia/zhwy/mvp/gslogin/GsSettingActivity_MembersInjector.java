/*
 * Fills presenter on a GsSettingActivity with the contract's presenter after the supertype
 * injector runs. The wildcard lets an injector for any superclass fit.
 */
package com.midelia.zhwy.mvp.gslogin;

import com.midelia.zhwy.mvp.gslogin.contract.GsSettingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsSettingActivity_MembersInjector implements MembersInjector<GsSettingActivity> {
  private final MembersInjector<? super GsSettingActivity> supertypeInjector;
  private final Provider<GsSettingContract.BasePresenter> presenterProvider;

  public GsSettingActivity_MembersInjector(
      MembersInjector<? super GsSettingActivity> supertypeInjector,
      Provider<GsSettingContract.BasePresenter> presenterProvider) {
    // Asserts check only when assertions are enabled. Otherwise nulls are kept and fail later.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GsSettingActivity instance) {
    // A null activity fails fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Inherited fields are filled before this one, so presenter is the last field set.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<GsSettingActivity> create(
      MembersInjector<? super GsSettingActivity> supertypeInjector,
      Provider<GsSettingContract.BasePresenter> presenterProvider) {
    // Static factory that takes the same arguments in the same order as the constructor.
    return new GsSettingActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
