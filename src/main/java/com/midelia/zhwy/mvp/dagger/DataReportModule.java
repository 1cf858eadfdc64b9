/*
 * Supplies the data-report screen's view, data provider and presenter to a Dagger component. The
 * view is fixed when the module is made through getInstant, because the constructor is private.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.IDataReportContract;
import com.midelia.zhwy.mvp.data.IDataReportProvider;
import com.midelia.zhwy.mvp.data.impl.DataReportProviderImpl;
import com.midelia.zhwy.mvp.presenter.IDataReportPresenter;
import com.midelia.zhwy.mvp.presenter.impl.DataReportPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class DataReportModule {

    IDataReportContract mView;

    private DataReportModule(IDataReportContract view){
        this.mView = view;
    }

    @ActivityScope
    @Provides
    IDataReportPresenter provideIDataReportPresenter(){
        // Calls the provide methods directly, so the presenter gets its own new
        // DataReportProviderImpl, separate from any provider the component injects elsewhere. The
        // arguments go provider first, then view.
        return new DataReportPresenterImpl(provideIDataReportProvider(),provideIDataReportView());
    }

    @ActivityScope
    @Provides
    IDataReportContract provideIDataReportView(){return mView;}

    @ActivityScope
    @Provides
    IDataReportProvider provideIDataReportProvider(){return new DataReportProviderImpl();}

    public static DataReportModule getInstant(IDataReportContract view){
        return new DataReportModule(view);
    }

}
