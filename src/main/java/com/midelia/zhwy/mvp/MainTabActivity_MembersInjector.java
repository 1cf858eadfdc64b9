/*
 * Dagger member injector for MainTabActivity. injectMembers first runs BaseActivity's injector on
 * the instance, then sets tabActivityPresenter from the provider. Whether each call gets a new
 * presenter is up to the provider.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.mvp.presenter.IMainTabActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainTabActivity_MembersInjector implements MembersInjector<MainTabActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<IMainTabActivityPresenter> tabActivityPresenterProvider;

  public MainTabActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IMainTabActivityPresenter> tabActivityPresenterProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null argument is kept and
    // fails at its first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tabActivityPresenterProvider != null;
    this.tabActivityPresenterProvider = tabActivityPresenterProvider;
  }

  @Override
  public void injectMembers(MainTabActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's fields are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.tabActivityPresenter = tabActivityPresenterProvider.get();
  }

  public static MembersInjector<MainTabActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IMainTabActivityPresenter> tabActivityPresenterProvider) {
    return new MainTabActivity_MembersInjector(supertypeInjector, tabActivityPresenterProvider);
  }
}
