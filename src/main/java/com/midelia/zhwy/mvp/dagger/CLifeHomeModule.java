/*
 * A Dagger module that stores the view handed to getInstant. Under ActivityScope it supplies that
 * view, a new CLifeHomeProviderImpl, and a CLifeHomePresenterImpl built from both.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.ICLifeHomeContract;
import com.midelia.zhwy.mvp.data.ICLifeHomeProvider;
import com.midelia.zhwy.mvp.data.impl.CLifeHomeProviderImpl;
import com.midelia.zhwy.mvp.presenter.ICLifeHomePresenter;
import com.midelia.zhwy.mvp.presenter.impl.CLifeHomePresenterImpl;

import dagger.Provides;

/**
 * @purpose 架构引入
 */
@dagger.Module
public class CLifeHomeModule {
    ICLifeHomeContract mView;

    /**
     * The constructor is private, so outside this class getInstant is the entry point, and the
     * view is set once here.
     */
    private CLifeHomeModule(ICLifeHomeContract view) {
        mView = view;
    }

    @Provides
    @ActivityScope
    ICLifeHomePresenter provideICLifeHomePresenter() {
        // The provider and view are obtained by plain method calls inside the module, so this
        // presenter gets a provider object constructed just for it.
        return new CLifeHomePresenterImpl(provideICLifeHomeProvider(), provideICLifeHomeView());
    }

    @Provides
    @ActivityScope
    ICLifeHomeContract provideICLifeHomeView() {
        return mView;
    }

    @Provides
    @ActivityScope
    ICLifeHomeProvider provideICLifeHomeProvider() {
        return new CLifeHomeProviderImpl();
    }


    public static CLifeHomeModule getInstant(ICLifeHomeContract view) {
        return new CLifeHomeModule(view);
    }
}
