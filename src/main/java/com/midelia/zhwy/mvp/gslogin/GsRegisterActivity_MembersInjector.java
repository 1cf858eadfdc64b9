/*
 * Fills registerPresenter on a GsRegisterActivity, first running an injector for
 * BaseGetVerityCodeActivity on the same instance.
 */
package com.midelia.zhwy.mvp.gslogin;

import com.midelia.zhwy.mvp.login.BaseGetVerityCodeActivity;
import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsRegisterActivity_MembersInjector implements MembersInjector<GsRegisterActivity> {
  /**
   * Exact base type here, whereas GsLoginActivity's injector takes a wildcard supertype.
   */
  private final MembersInjector<BaseGetVerityCodeActivity> supertypeInjector;
  private final Provider<IHandleVerityPresenter> registerPresenterProvider;

  public GsRegisterActivity_MembersInjector(
      MembersInjector<BaseGetVerityCodeActivity> supertypeInjector,
      Provider<IHandleVerityPresenter> registerPresenterProvider) {
    // Checked only when Java assertions are on. Otherwise a null slips through and fails at the
    // first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert registerPresenterProvider != null;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  @Override
  public void injectMembers(GsRegisterActivity instance) {
    // Throws for a null activity before either step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set after the base fields, so this is the final write.
    instance.registerPresenter = registerPresenterProvider.get();
  }

  public static MembersInjector<GsRegisterActivity> create(
      MembersInjector<BaseGetVerityCodeActivity> supertypeInjector,
      Provider<IHandleVerityPresenter> registerPresenterProvider) {
    return new GsRegisterActivity_MembersInjector(supertypeInjector, registerPresenterProvider);
  }
}
