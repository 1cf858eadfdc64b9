/*
 * Fills a GsVerityActivity's injectable fields for Dagger. The ToolbarActivity injector handles
 * the inherited members first, then loginVerityPresenter receives what its provider returns on
 * this call. The GsVerityActivity2 injector takes a MembersInjector<GsVerityActivity> as its
 * supertype step, which is the type this class implements.
 */
package com.midelia.zhwy.mvp.gslogin;

import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.login.presenter.GetLoginVerityPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsVerityActivity_MembersInjector implements MembersInjector<GsVerityActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<GetLoginVerityPresenterImpl> loginVerityPresenterProvider;

  public GsVerityActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<GetLoginVerityPresenterImpl> loginVerityPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loginVerityPresenterProvider != null;
    this.loginVerityPresenterProvider = loginVerityPresenterProvider;
  }

  @Override
  public void injectMembers(GsVerityActivity instance) {
    // A null instance fails at once with a NullPointerException, before either collaborator is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get is called on every injection, so whether two activities share a presenter
    // depends only on how the provider is bound.
    instance.loginVerityPresenter = loginVerityPresenterProvider.get();
  }

  public static MembersInjector<GsVerityActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<GetLoginVerityPresenterImpl> loginVerityPresenterProvider) {
    return new GsVerityActivity_MembersInjector(supertypeInjector, loginVerityPresenterProvider);
  }
}
