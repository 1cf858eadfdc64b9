/*
 * Dagger members injector for ShunKangDaMainTabActivity. injectMembers first runs the BaseActivity
 * injector so the inherited fields are filled, then sets tabActivityPresenter from its provider.
 * create builds one from the two dependencies.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.mvp.presenter.IMainTabActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShunKangDaMainTabActivity_MembersInjector implements MembersInjector<ShunKangDaMainTabActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<IMainTabActivityPresenter> tabActivityPresenterProvider;

  public ShunKangDaMainTabActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IMainTabActivityPresenter> tabActivityPresenterProvider) {
    // These assertions check for null only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tabActivityPresenterProvider != null;
    this.tabActivityPresenterProvider = tabActivityPresenterProvider;
  }

  @Override
  public void injectMembers(ShunKangDaMainTabActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Reads the provider on each injection; whether this yields a new instance depends on the
    // provider.
    instance.tabActivityPresenter = tabActivityPresenterProvider.get();
  }

  public static MembersInjector<ShunKangDaMainTabActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IMainTabActivityPresenter> tabActivityPresenterProvider) {
    return new ShunKangDaMainTabActivity_MembersInjector(supertypeInjector, tabActivityPresenterProvider);
  }
}
