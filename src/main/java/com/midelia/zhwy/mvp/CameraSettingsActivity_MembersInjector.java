/*
 * Fills the injected members of CameraSettingsActivity. injectMembers runs the BaseActivity
 * injector first and then sets mPresenter from the presenter provider. create builds the injector
 * from those two dependencies.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.mvp.presenter.ICameraSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraSettingsActivity_MembersInjector implements MembersInjector<CameraSettingsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ICameraSettingsPresenter> presenterProvider;

  public CameraSettingsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ICameraSettingsPresenter> presenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null dependency is stored and
    // fails later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CameraSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first, and the subclass's field is set after them.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = presenterProvider.get();
  }

  public static MembersInjector<CameraSettingsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ICameraSettingsPresenter> presenterProvider) {
    return new CameraSettingsActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
