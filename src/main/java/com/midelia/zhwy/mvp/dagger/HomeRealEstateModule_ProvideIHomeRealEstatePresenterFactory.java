/*
 * Exposes HomeRealEstateModule's presenter method as a Factory of IHomeRealEstatePersenter; each
 * get() delegates to the module and converts a null result into an immediate NullPointerException.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.IHomeRealEstatePersenter;
import dagger.internal.Factory;

public final class HomeRealEstateModule_ProvideIHomeRealEstatePresenterFactory implements Factory<IHomeRealEstatePersenter> {
  private final HomeRealEstateModule module;

  public HomeRealEstateModule_ProvideIHomeRealEstatePresenterFactory(HomeRealEstateModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IHomeRealEstatePersenter get() {
    // The null check below turns a missing presenter into an error at lookup time instead of at
    // first use.
    IHomeRealEstatePersenter provided = module.provideIHomeRealEstatePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IHomeRealEstatePersenter> create(HomeRealEstateModule module) {
    return new HomeRealEstateModule_ProvideIHomeRealEstatePresenterFactory(module);
  }
}
