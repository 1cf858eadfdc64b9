/*
 * Dagger members injector for GetRegisterVeriyActivity. It runs the BaseGetVerityCodeActivity
 * injector first, then sets registerPresenter from its provider.
 */
package com.midelia.zhwy.mvp.login;

import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetRegisterVeriyActivity_MembersInjector
    implements MembersInjector<GetRegisterVeriyActivity> {
  private final MembersInjector<BaseGetVerityCodeActivity> supertypeInjector;
  private final Provider<IHandleVerityPresenter> registerPresenterProvider;

  public GetRegisterVeriyActivity_MembersInjector(
      MembersInjector<BaseGetVerityCodeActivity> supertypeInjector,
      Provider<IHandleVerityPresenter> registerPresenterProvider) {
    // These asserts only run when assertions are enabled, so a null argument may otherwise only
    // surface during injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert registerPresenterProvider != null;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  @Override
  public void injectMembers(GetRegisterVeriyActivity instance) {
    // A null target fails immediately with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection; whether the instance is shared depends on its
    // binding.
    instance.registerPresenter = registerPresenterProvider.get();
  }

  /**
   * Static factory that simply wraps the constructor.
   */
  public static MembersInjector<GetRegisterVeriyActivity> create(
      MembersInjector<BaseGetVerityCodeActivity> supertypeInjector,
      Provider<IHandleVerityPresenter> registerPresenterProvider) {
    return new GetRegisterVeriyActivity_MembersInjector(
        supertypeInjector, registerPresenterProvider);
  }
}
