/*
 * Keeps the data report screen's provider and contract from construction on; all behaviour is the
 * base presenter's.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.midelia.zhwy.mvp.contract.IDataReportContract;
import com.midelia.zhwy.mvp.data.IDataReportProvider;
import com.midelia.zhwy.mvp.presenter.IDataReportPresenter;

/**
 * Holds the data report's provider and view; it adds no behaviour of its own.
 */
public class DataReportPresenterImpl extends BasePresenterImpl implements IDataReportPresenter {

    private IDataReportProvider mProvider;
    private IDataReportContract mContract;

    /**
     * Stores both references as given, without null checks.
     */
    public DataReportPresenterImpl(IDataReportProvider provider, IDataReportContract contract) {
        mProvider = provider;
        mContract = contract;
    }
}
