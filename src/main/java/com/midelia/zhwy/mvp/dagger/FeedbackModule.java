/*
 * Binds the feedback view given to getInstant, a new FeedbackProviderImpl, and a presenter built
 * from both. The private constructor leaves getInstant as the only way to make the module.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.IFeedbackContract;
import com.midelia.zhwy.mvp.data.IFeedbackProvider;
import com.midelia.zhwy.mvp.data.impl.FeedbackProviderImpl;
import com.midelia.zhwy.mvp.presenter.IFeedbackPresenter;
import com.midelia.zhwy.mvp.presenter.impl.FeedbackPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackModule {

    private IFeedbackContract mView;


    private FeedbackModule(IFeedbackContract view){
        this.mView = view;
    }

    @ActivityScope
    @Provides
    IFeedbackPresenter provideIFeedbackPresenter(){
        // This presenter takes the view first and the provider second. The direct call creates a
        // provider instance separate from the one Dagger binds.
        return new FeedbackPresenterImpl(provideFeedbackContract(),provideFeedbackProvider());
    }

    @ActivityScope
    @Provides
    IFeedbackContract provideFeedbackContract(){
        return  mView;
    }

    @ActivityScope
    @Provides
    IFeedbackProvider provideFeedbackProvider(){
        return new FeedbackProviderImpl();
    }

    public static FeedbackModule getInstant(IFeedbackContract feedbackContract){
        return new FeedbackModule(feedbackContract);
    }

}
