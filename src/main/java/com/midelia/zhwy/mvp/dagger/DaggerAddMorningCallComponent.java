/*
 * Implements AddMorningCallComponent. builder() returns a Builder that must receive an
 * AddMorningCallModule before build(). The constructor then wires a scoped presenter provider into
 * a members injector. inject passes the activity to that injector, so activities injected by one
 * component instance share one presenter.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.AddMorningCallActivity;
import com.midelia.zhwy.mvp.AddMorningCallActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IAddMorningCallPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAddMorningCallComponent implements AddMorningCallComponent {
  private Provider<IAddMorningCallPresenter> provideIAddMorningCallPresenterProvider;
  private MembersInjector<AddMorningCallActivity> addMorningCallActivityMembersInjector;

  private DaggerAddMorningCallComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // ScopedProvider keeps the first presenter the module's factory returns, which is what makes
    // ActivityScope mean one presenter per component.
    this.provideIAddMorningCallPresenterProvider = ScopedProvider.create(AddMorningCallModule_ProvideIAddMorningCallPresenterFactory.create(builder.addMorningCallModule));
    // A no-op MembersInjector is the first argument, and the activity's presenter comes from the
    // scoped provider above.
    this.addMorningCallActivityMembersInjector = AddMorningCallActivity_MembersInjector.create(MembersInjectors.noOp(), provideIAddMorningCallPresenterProvider);
  }

  @Override
  public void inject(AddMorningCallActivity addMorningCallActivity) {  
    addMorningCallActivityMembersInjector.injectMembers(addMorningCallActivity);
  }

  public static final class Builder {
    private AddMorningCallModule addMorningCallModule;
  
    private Builder() {  
    }
  
    public AddMorningCallComponent build() {  
      // The module's only constructor is private and takes a view, so build cannot create a
      // default module and fails with IllegalStateException instead.
      if (addMorningCallModule == null) {
        throw new IllegalStateException("addMorningCallModule must be set");
      }
      return new DaggerAddMorningCallComponent(this);
    }
  
    public Builder addMorningCallModule(AddMorningCallModule addMorningCallModule) {  
      // Null is rejected at the setter, so build's check only catches a module that was never
      // supplied.
      if (addMorningCallModule == null) {
        throw new NullPointerException("addMorningCallModule");
      }
      this.addMorningCallModule = addMorningCallModule;
      return this;
    }
  }
}
