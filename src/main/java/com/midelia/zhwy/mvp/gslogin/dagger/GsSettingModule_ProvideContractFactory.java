/*
 * Dagger Factory that returns GsSettingModule's stored view through provideContract, giving back
 * that same object on each get.
 */
package com.midelia.zhwy.mvp.gslogin.dagger;

import com.midelia.zhwy.mvp.gslogin.contract.GsSettingContract;

import dagger.internal.Factory;

public final class GsSettingModule_ProvideContractFactory implements Factory<GsSettingContract.BaseView> {
  private final GsSettingModule module;

  public GsSettingModule_ProvideContractFactory(GsSettingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GsSettingContract.BaseView get() {
    GsSettingContract.BaseView provided = module.provideContract();
    // A module constructed with a null view fails here with a NullPointerException instead of
    // injecting null into the activity.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GsSettingContract.BaseView> create(GsSettingModule module) {
    return new GsSettingModule_ProvideContractFactory(module);
  }
}
