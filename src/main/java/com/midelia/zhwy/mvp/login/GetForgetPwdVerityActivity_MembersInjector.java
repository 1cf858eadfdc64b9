/*
 * Dagger members injector for GetForgetPwdVerityActivity. It first runs the
 * BaseGetVerityCodeActivity injector, then sets verityPresenter from its provider.
 */
package com.midelia.zhwy.mvp.login;

import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetForgetPwdVerityActivity_MembersInjector
    implements MembersInjector<GetForgetPwdVerityActivity> {
  private final MembersInjector<BaseGetVerityCodeActivity> supertypeInjector;
  private final Provider<IHandleVerityPresenter> verityPresenterProvider;

  public GetForgetPwdVerityActivity_MembersInjector(
      MembersInjector<BaseGetVerityCodeActivity> supertypeInjector,
      Provider<IHandleVerityPresenter> verityPresenterProvider) {
    // These asserts only run when assertions are enabled, so a null argument may otherwise only
    // surface during injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert verityPresenterProvider != null;
    this.verityPresenterProvider = verityPresenterProvider;
  }

  @Override
  public void injectMembers(GetForgetPwdVerityActivity instance) {
    // A null target fails immediately with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before this class's own presenter field.
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection; whether the instance is shared depends on its
    // binding.
    instance.verityPresenter = verityPresenterProvider.get();
  }

  /**
   * Static factory that simply wraps the constructor.
   */
  public static MembersInjector<GetForgetPwdVerityActivity> create(
      MembersInjector<BaseGetVerityCodeActivity> supertypeInjector,
      Provider<IHandleVerityPresenter> verityPresenterProvider) {
    return new GetForgetPwdVerityActivity_MembersInjector(
        supertypeInjector, verityPresenterProvider);
  }
}
