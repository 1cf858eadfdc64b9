/*
 * Creates GetLoginVerityPresenterImpl2 objects for Dagger. Each get pulls a view and a login
 * provider from their providers, calls the @Inject constructor, then runs the members injector on
 * the new object. Nothing is cached here, so every call to get builds a new presenter.
 */
package com.midelia.zhwy.mvp.gslogin.presenter;

import com.midelia.zhwy.mvp.contract.IGetVerityCodeContract;
import com.midelia.zhwy.mvp.data.ILoginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoginVerityPresenterImpl2_Factory implements Factory<GetLoginVerityPresenterImpl2> {
  private final MembersInjector<GetLoginVerityPresenterImpl2> membersInjector;
  private final Provider<IGetVerityCodeContract> viewProvider;
  private final Provider<ILoginProvider> providerProvider;

  public GetLoginVerityPresenterImpl2_Factory(
      MembersInjector<GetLoginVerityPresenterImpl2> membersInjector,
      Provider<IGetVerityCodeContract> viewProvider,
      Provider<ILoginProvider> providerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public GetLoginVerityPresenterImpl2 get() {
    // The constructor runs before field injection, so any field the members injector fills is
    // still unset while the constructor body runs.
    GetLoginVerityPresenterImpl2 instance =
        new GetLoginVerityPresenterImpl2(viewProvider.get(), providerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetLoginVerityPresenterImpl2> create(
      MembersInjector<GetLoginVerityPresenterImpl2> membersInjector,
      Provider<IGetVerityCodeContract> viewProvider,
      Provider<ILoginProvider> providerProvider) {
    return new GetLoginVerityPresenterImpl2_Factory(membersInjector, viewProvider, providerProvider);
  }
}
