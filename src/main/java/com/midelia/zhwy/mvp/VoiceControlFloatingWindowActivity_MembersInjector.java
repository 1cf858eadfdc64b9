/*
 * Injects a VoiceControlFloatingWindowActivity: the BaseActivity injector runs first, then
 * mPresenter gets the provider's presenter. The supertype is BaseActivity rather than
 * ToolbarActivity because this activity extends BaseActivity directly.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.mvp.presenter.IVoiceControlFloatingWindowPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class VoiceControlFloatingWindowActivity_MembersInjector implements MembersInjector<VoiceControlFloatingWindowActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<IVoiceControlFloatingWindowPresenter> mPresenterProvider;

  /**
   * The constructor and create do the same thing; the asserts catch a null collaborator only when
   * Java assertions are enabled.
   */
  public VoiceControlFloatingWindowActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IVoiceControlFloatingWindowPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(VoiceControlFloatingWindowActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before mPresenter, in the same order as the
    // ToolbarActivity-based injectors.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<VoiceControlFloatingWindowActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IVoiceControlFloatingWindowPresenter> mPresenterProvider) {
    return new VoiceControlFloatingWindowActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
