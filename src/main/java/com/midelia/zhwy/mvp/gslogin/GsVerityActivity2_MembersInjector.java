/*
 * Fills the injectable fields of a GsVerityActivity2 for Dagger. The injector for GsVerityActivity
 * fills the inherited members first, then loginVerityPresenter is set from its provider. The
 * create method and the constructor take the same two collaborators, and create only wraps the
 * constructor.
 */
package com.midelia.zhwy.mvp.gslogin;

import com.midelia.zhwy.mvp.gslogin.presenter.GetLoginVerityPresenterImpl2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsVerityActivity2_MembersInjector implements MembersInjector<GsVerityActivity2> {
  private final MembersInjector<GsVerityActivity> supertypeInjector;
  private final Provider<GetLoginVerityPresenterImpl2> loginVerityPresenterProvider;

  public GsVerityActivity2_MembersInjector(
      MembersInjector<GsVerityActivity> supertypeInjector,
      Provider<GetLoginVerityPresenterImpl2> loginVerityPresenterProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null collaborator is
    // stored and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loginVerityPresenterProvider != null;
    this.loginVerityPresenterProvider = loginVerityPresenterProvider;
  }

  @Override
  public void injectMembers(GsVerityActivity2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so everything it sets is in place before this class's own
    // field is assigned.
    supertypeInjector.injectMembers(instance);
    instance.loginVerityPresenter = loginVerityPresenterProvider.get();
  }

  public static MembersInjector<GsVerityActivity2> create(
      MembersInjector<GsVerityActivity> supertypeInjector,
      Provider<GetLoginVerityPresenterImpl2> loginVerityPresenterProvider) {
    return new GsVerityActivity2_MembersInjector(supertypeInjector, loginVerityPresenterProvider);
  }
}
