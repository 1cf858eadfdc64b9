/*
 * Each injectMembers call first runs the injector for the BaseActivity fields. It then takes a
 * presenter from presenterProvider and writes it straight into the activity's package-visible
 * mPresenter field. create() only wraps the constructor.
 */
package com.midelia.zhwy.ui;

import com.midelia.zhwy.mvp.presenter.ITvRemoteVideoPresenter;

import com.midelia.zhwy.mvp.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvRemoteVideoReQuestActivity_MembersInjector implements MembersInjector<TvRemoteVideoReQuestActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ITvRemoteVideoPresenter> presenterProvider;

  public TvRemoteVideoReQuestActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ITvRemoteVideoPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TvRemoteVideoReQuestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs before the activity's own field is set, so injection goes from
    // superclass to subclass.
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection. Whether it returns a shared presenter or a new one
    // depends on the scope of the provider.
    instance.mPresenter = presenterProvider.get();
  }

  public static MembersInjector<TvRemoteVideoReQuestActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ITvRemoteVideoPresenter> presenterProvider) {
    return new TvRemoteVideoReQuestActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
