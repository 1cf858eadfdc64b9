/*
 * Dagger factory that calls LoginModule.provideILoginProvider on every get and caches nothing. A
 * null result becomes a NullPointerException.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.data.ILoginProvider;

import dagger.internal.Factory;

public final class LoginModule_ProvideILoginProviderFactory implements Factory<ILoginProvider> {
  private final LoginModule module;

  public LoginModule_ProvideILoginProviderFactory(LoginModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ILoginProvider get() {
    ILoginProvider provided = module.provideILoginProvider();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILoginProvider> create(LoginModule module) {
    return new LoginModule_ProvideILoginProviderFactory(module);
  }
}
