/*
 * Presenter for the terms screen. Its only behaviour of its own is returning false from
 * isNeedLogin; everything else is BasePresenterImpl's.
 */
package com.midelia.zhwy.mvp.gslogin.presenter;

import com.midelia.zhwy.mvp.gslogin.GsTermsActivitiy;
import com.midelia.zhwy.mvp.presenter.impl.BasePresenterImpl;

/** The terms page loads its text itself; it is open before sign-in too. */
public class GsTermPresenterIml extends BasePresenterImpl {

    public GsTermPresenterIml(GsTermsActivitiy view) {
    }

    @Override
    public boolean isNeedLogin() {
        return false;
    }
}
