/*
 * Provides the TV remote-video view fixed by getInstant, a new TvRemoteVideoProviderImpl, and a
 * presenter wired from both. The private constructor leaves getInstant as the only factory.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.ITvRemoteVideoContact;
import com.midelia.zhwy.mvp.data.ITvRemoteVideoProvider;
import com.midelia.zhwy.mvp.data.impl.TvRemoteVideoProviderImpl;
import com.midelia.zhwy.mvp.presenter.ITvRemoteVideoPresenter;
import com.midelia.zhwy.mvp.presenter.impl.TvRemoteVideoPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class TvRemoteVideoModule {

    ITvRemoteVideoContact mView;


    private TvRemoteVideoModule(ITvRemoteVideoContact view){
        this.mView = view;
    }

    @ActivityScope
    @Provides
    ITvRemoteVideoPresenter provideITvRemoteVideoPresenter(){
        // The provider goes first and the view second. Because of the direct provide calls, this
        // presenter holds its own provider object rather than the one Dagger scopes.
        return new TvRemoteVideoPresenterImpl(provideITvRemoteVideoProvider(),provideITvRemoteVideoView());
    }

    @ActivityScope
    @Provides
    ITvRemoteVideoContact provideITvRemoteVideoView(){return mView;}

    @ActivityScope
    @Provides
    ITvRemoteVideoProvider provideITvRemoteVideoProvider(){return new TvRemoteVideoProviderImpl();}

    public static TvRemoteVideoModule getInstant(ITvRemoteVideoContact view){
        return new TvRemoteVideoModule(view);
    }

}
