/*
 * Injects a MorningCallMomeActivity by running the ToolbarActivity injector and then storing the
 * provider's presenter in mPresenter. The supertype injector is typed for ToolbarActivity even
 * though the activity extends VoiceRecordActivity; this is accepted because VoiceRecordActivity is
 * itself a ToolbarActivity.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.mvp.presenter.IMorningCallMomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MorningCallMomeActivity_MembersInjector implements MembersInjector<MorningCallMomeActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<IMorningCallMomePresenter> mPresenterProvider;

  public MorningCallMomeActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IMorningCallMomePresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MorningCallMomeActivity instance) {
    if (instance == null) {
      // Rejecting null here keeps both the supertype injector and the field assignment from ever
      // seeing a null activity.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MorningCallMomeActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IMorningCallMomePresenter> mPresenterProvider) {
    return new MorningCallMomeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
