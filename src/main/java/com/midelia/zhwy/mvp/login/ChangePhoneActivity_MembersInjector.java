/*
 * Dagger members injector for ChangePhoneActivity. It first runs the ToolbarActivity injector on
 * the instance, then sets changePhonePresenter from its provider.
 */
package com.midelia.zhwy.mvp.login;

import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.presenter.IChangePhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneActivity_MembersInjector implements MembersInjector<ChangePhoneActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<IChangePhonePresenter> changePhonePresenterProvider;

  public ChangePhoneActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IChangePhonePresenter> changePhonePresenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert changePhonePresenterProvider != null;
    this.changePhonePresenterProvider = changePhonePresenterProvider;
  }

  @Override
  public void injectMembers(ChangePhoneActivity instance) {
    // A null target fails immediately with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection; whether the instance is new or shared depends on
    // its binding.
    instance.changePhonePresenter = changePhonePresenterProvider.get();
  }

  /**
   * Static factory that simply wraps the constructor.
   */
  public static MembersInjector<ChangePhoneActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IChangePhonePresenter> changePhonePresenterProvider) {
    return new ChangePhoneActivity_MembersInjector(
        supertypeInjector, changePhonePresenterProvider);
  }
}
