/*
 * Fills the injected members of DeviceBLESearchAcitivity. injectMembers runs the ToolbarActivity
 * injector first and then sets mPresenter from the presenter provider. create builds the injector
 * from those two dependencies.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.mvp.presenter.IDeviceBLESearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceBLESearchAcitivity_MembersInjector implements MembersInjector<DeviceBLESearchAcitivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<IDeviceBLESearchPresenter> mPresenterProvider;

  public DeviceBLESearchAcitivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IDeviceBLESearchPresenter> mPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null dependency is stored and
    // fails later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DeviceBLESearchAcitivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first, and the subclass's field is set after them.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<DeviceBLESearchAcitivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IDeviceBLESearchPresenter> mPresenterProvider) {
    return new DeviceBLESearchAcitivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
