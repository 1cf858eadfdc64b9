/*
 * Dagger factory that builds a new GetLoginVerityPresenterImpl on every get. It takes the view and
 * the login provider from their providers at that moment, then runs the members injector on the
 * new object. Nothing is cached here; any scoping must come from whatever wraps this factory.
 */
package com.midelia.zhwy.mvp.login.presenter;

import com.midelia.zhwy.mvp.contract.IGetVerityCodeContract;
import com.midelia.zhwy.mvp.data.ILoginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoginVerityPresenterImpl_Factory implements Factory<GetLoginVerityPresenterImpl> {
  private final MembersInjector<GetLoginVerityPresenterImpl> membersInjector;
  private final Provider<IGetVerityCodeContract> viewProvider;
  private final Provider<ILoginProvider> providerProvider;

  public GetLoginVerityPresenterImpl_Factory(
      MembersInjector<GetLoginVerityPresenterImpl> membersInjector,
      Provider<IGetVerityCodeContract> viewProvider,
      Provider<ILoginProvider> providerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails on the
    // first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public GetLoginVerityPresenterImpl get() {
    GetLoginVerityPresenterImpl instance =
        new GetLoginVerityPresenterImpl(viewProvider.get(), providerProvider.get());
    // Member injection runs on every new instance, after construction and before the instance is
    // returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetLoginVerityPresenterImpl> create(
      MembersInjector<GetLoginVerityPresenterImpl> membersInjector,
      Provider<IGetVerityCodeContract> viewProvider,
      Provider<ILoginProvider> providerProvider) {
    return new GetLoginVerityPresenterImpl_Factory(membersInjector, viewProvider, providerProvider);
  }
}
