/*
 * Stores a provider and a view contract and adds no methods of its own. Creating it runs
 * BasePresenterImpl's constructor, which checks the stored login info.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.midelia.zhwy.mvp.contract.IAromatherapyMachineContract;
import com.midelia.zhwy.mvp.data.IAromatherapyMachineProvider;
import com.midelia.zhwy.mvp.presenter.IAromatherapyMachinePresenter;

public class AromatherapyMachinePresenterImpl extends BasePresenterImpl implements IAromatherapyMachinePresenter{


    private IAromatherapyMachineProvider mProvider;
    private IAromatherapyMachineContract mContract;

    public AromatherapyMachinePresenterImpl(IAromatherapyMachineProvider iAromatherapyProvider,IAromatherapyMachineContract iAromatherapyContract) {

        mContract=iAromatherapyContract;
        mProvider=iAromatherapyProvider;
    }


}
