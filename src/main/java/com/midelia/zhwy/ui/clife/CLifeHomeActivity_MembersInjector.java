/*
 * injectMembers first runs the ToolbarActivity injector. It then writes a presenter from
 * cLifeHomePresenterProvider into the activity's package-visible field. create() only wraps the
 * constructor.
 */
package com.midelia.zhwy.ui.clife;

import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.presenter.ICLifeHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CLifeHomeActivity_MembersInjector implements MembersInjector<CLifeHomeActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<ICLifeHomePresenter> cLifeHomePresenterProvider;

  public CLifeHomeActivity_MembersInjector(MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<ICLifeHomePresenter> cLifeHomePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert cLifeHomePresenterProvider != null;
    this.cLifeHomePresenterProvider = cLifeHomePresenterProvider;
  }

  @Override
  public void injectMembers(CLifeHomeActivity instance) {
    // A null activity is refused with a NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is assigned directly, so it must keep package or wider access. The provider is
    // asked again on every injection.
    instance.cLifeHomePresenter = cLifeHomePresenterProvider.get();
  }

  public static MembersInjector<CLifeHomeActivity> create(MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<ICLifeHomePresenter> cLifeHomePresenterProvider) {
    return new CLifeHomeActivity_MembersInjector(supertypeInjector, cLifeHomePresenterProvider);
  }
}
