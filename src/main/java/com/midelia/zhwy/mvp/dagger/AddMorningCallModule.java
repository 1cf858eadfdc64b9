/*
 * A Dagger module that holds the view given to getInstant and supplies three objects under
 * ActivityScope: that view, a new AddMorningCallProviderImpl, and an AddMorningCallPresenterImpl
 * built from both.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.IAddMorningCallContract;
import com.midelia.zhwy.mvp.data.IAddMorningCallProvider;
import com.midelia.zhwy.mvp.data.impl.AddMorningCallProviderImpl;
import com.midelia.zhwy.mvp.presenter.IAddMorningCallPresenter;
import com.midelia.zhwy.mvp.presenter.impl.AddMorningCallPresenterImpl;

import dagger.Provides;

@dagger.Module
public class AddMorningCallModule {
    IAddMorningCallContract mView;

    /**
     * The constructor is private, so callers outside this class obtain a module through
     * getInstant, which fixes the view when the module is created.
     */
    private AddMorningCallModule(IAddMorningCallContract view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    IAddMorningCallPresenter provideIAddMorningCallPresenter() {
        // This calls the sibling provide methods directly rather than through Dagger, so the
        // presenter is given its own freshly built provider object.
        return new AddMorningCallPresenterImpl(provideIAddMorningCallProvider(), provideIAddMorningCallView());
    }

    @ActivityScope
    @Provides
    IAddMorningCallContract provideIAddMorningCallView() {
        return mView;
    }

    @ActivityScope
    @Provides
    IAddMorningCallProvider provideIAddMorningCallProvider() {
        return new AddMorningCallProviderImpl();
    }

    public static AddMorningCallModule getInstant(IAddMorningCallContract view) {
        return new AddMorningCallModule(view);
    }
}
