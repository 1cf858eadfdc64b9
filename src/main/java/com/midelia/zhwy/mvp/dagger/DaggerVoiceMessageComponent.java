/*
 * Provides the injection graph for VoiceMessageActivity. A VoiceMessageModule passed to the
 * builder is the only input. initialize() derives from it a caching presenter provider and a
 * members injector that uses that provider. inject() delegates straight to the injector, so
 * injecting two activities through one component gives both the same presenter.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.VoiceMessageActivity;
import com.midelia.zhwy.mvp.VoiceMessageActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IVoiceMessagePresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Injects VoiceMessageActivity. A VoiceMessageModule must be given to the builder before build().
 */
public final class DaggerVoiceMessageComponent implements VoiceMessageComponent {
  /**
   * Single-instance wrapper around the module's factory, guarded against concurrent first calls.
   */
  private Provider<IVoiceMessagePresenter> provideIVoiceMessagePresenterProvider;
  private MembersInjector<VoiceMessageActivity> voiceMessageActivityMembersInjector;

  private DaggerVoiceMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Reads builder.voiceMessageModule, which build() has already verified is non-null.
    this.provideIVoiceMessagePresenterProvider = ScopedProvider.create(VoiceMessageModule_ProvideIVoiceMessagePresenterFactory.create(builder.voiceMessageModule));
    this.voiceMessageActivityMembersInjector = VoiceMessageActivity_MembersInjector.create(MembersInjectors.noOp(), provideIVoiceMessagePresenterProvider);
  }

  @Override
  public void inject(VoiceMessageActivity voiceMessageActivity) {
    voiceMessageActivityMembersInjector.injectMembers(voiceMessageActivity);
  }

  public static final class Builder {
    private VoiceMessageModule voiceMessageModule;

    private Builder() {
    }

    public VoiceMessageComponent build() {
      // Without this check the component would be built with a null module and fail only when a
      // presenter is first needed.
      if (voiceMessageModule == null) {
        throw new IllegalStateException("voiceMessageModule must be set");
      }
      return new DaggerVoiceMessageComponent(this);
    }

    public Builder voiceMessageModule(VoiceMessageModule voiceMessageModule) {
      if (voiceMessageModule == null) {
        throw new NullPointerException("voiceMessageModule");
      }
      this.voiceMessageModule = voiceMessageModule;
      return this;
    }
  }
}
