/*
 * Fills the injected members of AddMorningCallActivity. injectMembers first runs the injector for
 * ToolbarActivity's members and then sets mPresenter from the presenter provider. create builds
 * the injector from those two dependencies.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.mvp.presenter.IAddMorningCallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMorningCallActivity_MembersInjector implements MembersInjector<AddMorningCallActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<IAddMorningCallPresenter> mPresenterProvider;

  public AddMorningCallActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IAddMorningCallPresenter> mPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null dependency is stored and
    // fails later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AddMorningCallActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled first, and the subclass's own field is set after them.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AddMorningCallActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IAddMorningCallPresenter> mPresenterProvider) {
    return new AddMorningCallActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
