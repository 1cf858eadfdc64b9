/*
 * Fills the injectable fields of a HomeRealEstateActivity in two steps. First the supertype
 * injector handles what ToolbarActivity and its parents declare, then mPresenter is taken from its
 * provider. The two collaborators are fixed at construction, through the constructor or the
 * equivalent create factory, and reused on every injectMembers call.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.mvp.presenter.IHomeRealEstatePersenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeRealEstateActivity_MembersInjector implements MembersInjector<HomeRealEstateActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<IHomeRealEstatePersenter> mPresenterProvider;

  public HomeRealEstateActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IHomeRealEstatePersenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HomeRealEstateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are injected before the subclass's own, so mPresenter is always the last field
    // set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HomeRealEstateActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IHomeRealEstatePersenter> mPresenterProvider) {
    return new HomeRealEstateActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
