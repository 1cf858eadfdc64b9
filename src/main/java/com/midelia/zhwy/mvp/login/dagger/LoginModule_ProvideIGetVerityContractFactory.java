/*
 * Dagger factory that returns the view contract from LoginModule.provideIGetVerityContract on
 * every get, without caching. A null contract becomes a NullPointerException.
 */
package com.midelia.zhwy.mvp.login.dagger;

import com.midelia.zhwy.mvp.contract.IGetVerityCodeContract;

import dagger.internal.Factory;

public final class LoginModule_ProvideIGetVerityContractFactory implements Factory<IGetVerityCodeContract> {
  private final LoginModule module;

  public LoginModule_ProvideIGetVerityContractFactory(LoginModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IGetVerityCodeContract get() {
    IGetVerityCodeContract provided = module.provideIGetVerityContract();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IGetVerityCodeContract> create(LoginModule module) {
    return new LoginModule_ProvideIGetVerityContractFactory(module);
  }
}
