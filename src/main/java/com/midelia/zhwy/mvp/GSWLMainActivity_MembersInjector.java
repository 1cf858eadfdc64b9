/*
 * Fills the injected fields of a GSWLMainActivity, starting with BaseActivity's members and then
 * the presenter from its provider. Both dependencies are fixed at construction, and create is a
 * factory that calls the same constructor.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.mvp.presenter.IMainTabActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GSWLMainActivity_MembersInjector implements MembersInjector<GSWLMainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<IMainTabActivityPresenter> tabActivityPresenterProvider;

  public GSWLMainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IMainTabActivityPresenter> tabActivityPresenterProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null is stored and fails
    // later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tabActivityPresenterProvider != null;
    this.tabActivityPresenterProvider = tabActivityPresenterProvider;
  }

  @Override
  public void injectMembers(GSWLMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call takes a value from the provider. Whether that is a new presenter depends on the
    // provider's scope.
    instance.tabActivityPresenter = tabActivityPresenterProvider.get();
  }

  public static MembersInjector<GSWLMainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IMainTabActivityPresenter> tabActivityPresenterProvider) {
    return new GSWLMainActivity_MembersInjector(supertypeInjector, tabActivityPresenterProvider);
  }
}
