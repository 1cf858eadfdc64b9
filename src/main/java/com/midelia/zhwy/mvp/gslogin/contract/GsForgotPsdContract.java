/*
 * Pairs a view that can enable or disable a button and start an Intent with a presenter that
 * requests a code for a mobile number and then moves on with that number and code.
 */
package com.midelia.zhwy.mvp.gslogin.contract;

import android.content.Intent;

import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;

public interface GsForgotPsdContract {

    interface BaseView extends IBaseContract{
        void changeBtnStatus(boolean enable);

        void startNextActivity(Intent intent);
    }

    interface BasePresenter extends IBaseActivityPresenter{
        void getVerityCode(String mobile);

        void next(String mobile, String verifCode);
    }
}
