/*
 * Forwards contract and provider to MainTabActivityPresenterImpl, so the LianYa screen runs the
 * main tab logic unchanged.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.midelia.zhwy.mvp.contract.IMainTabContract;
import com.midelia.zhwy.mvp.data.IMainTabProvider;

/**
 * The LianYa main screen's presenter: the main tab presenter, whose tabs already turn to
 * 政事 for a user with the LianYa module.
 */
public class LianYaMainTabActivityPresenterImpl extends MainTabActivityPresenterImpl {

    public LianYaMainTabActivityPresenterImpl(IMainTabContract contract, IMainTabProvider provider) {
        super(contract, provider);
    }
}
