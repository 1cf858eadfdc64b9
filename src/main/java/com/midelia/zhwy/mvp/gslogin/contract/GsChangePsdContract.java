/*
 * Declares the password-change screen's pair: a view that adds nothing to its base, and a
 * presenter offering changePassword with old and new passwords plus exit.
 */
package com.midelia.zhwy.mvp.gslogin.contract;

import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;

public interface GsChangePsdContract {

    interface BaseView extends IBaseContract{

    }

    interface BasePresenter extends IBaseActivityPresenter{
        void changePassword(String oldPsd,String newPsd);
        void exit();
    }
}
