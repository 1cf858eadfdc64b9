/*
 * Fills WalkingTrackActivity's presenter field. The superclass's injector runs first, and then the
 * field is taken from the provider. Whether the presenter is new or shared depends only on the
 * provider passed to create.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.mvp.presenter.IWalkingTrackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkingTrackActivity_MembersInjector implements MembersInjector<WalkingTrackActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<IWalkingTrackPresenter> mPresenterProvider;

  public WalkingTrackActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IWalkingTrackPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null is stored and fails at its
    // first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WalkingTrackActivity instance) {
    // A null instance is rejected before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before the subclass field, the same order as construction.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WalkingTrackActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IWalkingTrackPresenter> mPresenterProvider) {
    return new WalkingTrackActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
