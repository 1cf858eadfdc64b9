/*
 * Builds the dependency graph that fills the presenter field of
 * VoiceControlFloatingWindowActivity. A caller gets a Builder, passes it a
 * VoiceControlFloatingWindowModule, calls build, and then calls inject on the activity. build
 * fails if no module was set. initialize wraps the module's presenter factory in a scoped
 * provider, so every injection through one component instance receives the same presenter.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.VoiceControlFloatingWindowActivity;
import com.midelia.zhwy.mvp.VoiceControlFloatingWindowActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IVoiceControlFloatingWindowPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerVoiceControlFloatingWindowComponent implements VoiceControlFloatingWindowComponent {
  private MembersInjector<VoiceControlFloatingWindowActivity> voiceControlFloatingWindowActivityMembersInjector;
  private Provider<IVoiceControlFloatingWindowPresenter> provideIVoiceControlFloatingWindowPresenterProvider;
  
  private DaggerVoiceControlFloatingWindowComponent(Builder builder) {  
    // This check runs only when Java assertions are enabled. The public path through build has
    // already rejected a missing module before this point.
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // This must run before the injector is created, because the injector takes this provider as an
    // argument. ScopedProvider keeps the first presenter it gets from the factory and returns it
    // on each later request.
    this.provideIVoiceControlFloatingWindowPresenterProvider = ScopedProvider.create(VoiceControlFloatingWindowModule_ProvideIVoiceControlFloatingWindowPresenterFactory.create(builder.voiceControlFloatingWindowModule));
    // The no-op injector means that members declared in the activity's supertypes are not injected
    // here. Only the presenter from the scoped provider is set.
    this.voiceControlFloatingWindowActivityMembersInjector = VoiceControlFloatingWindowActivity_MembersInjector.create(MembersInjectors.noOp(), provideIVoiceControlFloatingWindowPresenterProvider);
  }
  
  
  @Override
  public void inject(VoiceControlFloatingWindowActivity activity) {
    voiceControlFloatingWindowActivityMembersInjector.injectMembers(activity);
  }
  
  public static final class Builder {
    private VoiceControlFloatingWindowModule voiceControlFloatingWindowModule;
    
    private Builder() {
    }
    
    public VoiceControlFloatingWindowComponent build() {
      // The module is the only source of the presenter, so building without one is rejected.
      if (voiceControlFloatingWindowModule == null) {
        throw new IllegalStateException("voiceControlFloatingWindowModule must be set");
      }
      return new DaggerVoiceControlFloatingWindowComponent(this);
    }
    
    public Builder voiceControlFloatingWindowModule(VoiceControlFloatingWindowModule voiceControlFloatingWindowModule) {
      if (voiceControlFloatingWindowModule == null) {
        throw new NullPointerException("voiceControlFloatingWindowModule");
      }
      this.voiceControlFloatingWindowModule = voiceControlFloatingWindowModule;
      return this;
    }
  }
}
