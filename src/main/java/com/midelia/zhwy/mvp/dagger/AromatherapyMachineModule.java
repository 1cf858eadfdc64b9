/*
 * A Dagger module that keeps the view passed to getInstant. Under ActivityScope it provides that
 * view, a new AromatherapyMachineProviderImpl, and an AromatherapyMachinePresenterImpl constructed
 * from the two.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.IAromatherapyMachineContract;
import com.midelia.zhwy.mvp.data.IAromatherapyMachineProvider;
import com.midelia.zhwy.mvp.data.impl.AromatherapyMachineProviderImpl;
import com.midelia.zhwy.mvp.presenter.IAromatherapyMachinePresenter;
import com.midelia.zhwy.mvp.presenter.impl.AromatherapyMachinePresenterImpl;

import dagger.Provides;

/**
 * 香薰机Dagger
 */
@dagger.Module
public class AromatherapyMachineModule {
    IAromatherapyMachineContract mView;

    /**
     * The constructor is private, so code outside this class must go through getInstant, and each
     * module is tied to the one view given there.
     */
    private AromatherapyMachineModule(IAromatherapyMachineContract view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    IAromatherapyMachinePresenter provideIAromatherapyMachinePresenter() {
        // The provider and view come from direct calls to this module's own methods, not from
        // Dagger, so each call here constructs a separate provider instance.
        return new AromatherapyMachinePresenterImpl(provideIAromatherapyMachineProvider(), provideIAromatherapyMachineView());
    }

    @ActivityScope
    @Provides
    IAromatherapyMachineContract provideIAromatherapyMachineView() {
        return mView;
    }

    @ActivityScope
    @Provides
    IAromatherapyMachineProvider provideIAromatherapyMachineProvider() {
        return new AromatherapyMachineProviderImpl();
    }

    public static AromatherapyMachineModule getInstant(IAromatherapyMachineContract view) {
        return new AromatherapyMachineModule(view);
    }
}
