/*
 * Fills the injected members of CameraConfigWifiActivity. injectMembers runs the BaseActivity
 * injector first and then sets mPresenter from the presenter provider. create builds the injector
 * from those two dependencies.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.mvp.presenter.ICameraConfigWifiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraConfigWifiActivity_MembersInjector implements MembersInjector<CameraConfigWifiActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ICameraConfigWifiPresenter> presenterProvider;

  public CameraConfigWifiActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ICameraConfigWifiPresenter> presenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null dependency is stored and
    // fails later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CameraConfigWifiActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first, and the subclass's field is set after them.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = presenterProvider.get();
  }

  public static MembersInjector<CameraConfigWifiActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ICameraConfigWifiPresenter> presenterProvider) {
    return new CameraConfigWifiActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
