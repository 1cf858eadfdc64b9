/*
 * Injects a VoiceMessageActivity by running the ToolbarActivity injector, which accepts it because
 * VoiceRecordActivity extends ToolbarActivity, and then assigning mPresenter from the provider.
 * The injector holds no state besides its two collaborators, so one instance can be reused for any
 * number of activities.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.mvp.presenter.IVoiceMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceMessageActivity_MembersInjector implements MembersInjector<VoiceMessageActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<IVoiceMessagePresenter> mPresenterProvider;

  public VoiceMessageActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IVoiceMessagePresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(VoiceMessageActivity instance) {
    // Null is rejected up front, before the supertype injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<VoiceMessageActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IVoiceMessagePresenter> mPresenterProvider) {
    return new VoiceMessageActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
