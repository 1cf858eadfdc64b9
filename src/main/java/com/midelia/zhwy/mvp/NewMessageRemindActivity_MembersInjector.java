/*
 * Injects a NewMessageRemindActivity: the supertype injector covers inherited fields, then the
 * presenter field receives the provider's value. Here the supertype injector is declared as a
 * MembersInjector of any supertype of the activity, so an injector for ToolbarActivity,
 * BaseActivity or any other ancestor can be passed in.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.mvp.presenter.INewMessageRemindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMessageRemindActivity_MembersInjector implements MembersInjector<NewMessageRemindActivity> {
  private final MembersInjector<? super NewMessageRemindActivity> supertypeInjector;
  private final Provider<INewMessageRemindPresenter> presenterProvider;

  public NewMessageRemindActivity_MembersInjector(
      MembersInjector<? super NewMessageRemindActivity> supertypeInjector,
      Provider<INewMessageRemindPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewMessageRemindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is named presenter, not mPresenter as in the other injectors, matching the
    // activity's declaration.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NewMessageRemindActivity> create(
      MembersInjector<? super NewMessageRemindActivity> supertypeInjector,
      Provider<INewMessageRemindPresenter> presenterProvider) {
    return new NewMessageRemindActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
