/*
 * Injects a MorningCallIndexActivity: ToolbarActivity's injector runs on it first, then mPresenter
 * receives a presenter from the provider. Both dependencies are checked only by assertions, so
 * with assertions off a null one surfaces as a NullPointerException on the first injectMembers
 * call.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.mvp.presenter.IMorningCallIndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MorningCallIndexActivity_MembersInjector implements MembersInjector<MorningCallIndexActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<IMorningCallIndexPresenter> mPresenterProvider;

  public MorningCallIndexActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IMorningCallIndexPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MorningCallIndexActivity instance) {
    // A null target is refused with a NullPointerException before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether two injections share a presenter depends on
    // the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MorningCallIndexActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IMorningCallIndexPresenter> mPresenterProvider) {
    return new MorningCallIndexActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
