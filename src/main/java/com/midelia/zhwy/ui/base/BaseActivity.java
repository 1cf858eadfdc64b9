/*
 * The MVP base is given no presenter. onCreate reads the phone's id and model into fields for
 * subclasses. For screens whose isNeedLogin() stays true, it sends the user to sign in when no
 * login is stored.
 */
package com.midelia.zhwy.ui.base;

import android.os.Bundle;

import com.midelia.zhwy.mvp.data.impl.LoginProviderImpl;
import com.midelia.zhwy.mvp.data.ro.MobileInfoBean;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.impl.BasePresenterImpl;
import com.midelia.zhwy.util.PreferencesProvider;

/**
 * The older screens' base: the MVP base without a presenter, with the phone's id and model, and
 * a sign-in check for screens that need a signed-in user.
 */
public class BaseActivity extends com.midelia.zhwy.mvp.BaseActivity {

    protected String mobileId;
    protected String mobileModel;

    /**
     * A screen open to users who are not signed in overrides this to return false.
     */
    public boolean isNeedLogin() {
        return true;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileInfoBean mobileInfo = new LoginProviderImpl().getMobileInfo(this);
        mobileId = mobileInfo.getMobileId();
        mobileModel = mobileInfo.getMobileModel();
        // The check runs after super.onCreate, and onCreate carries on after resetToLogin, so a
        // subclass's own onCreate still runs when nobody is signed in.
        if (isNeedLogin() && PreferencesProvider.getUserInfo().getCustLoginVo() == null) {
            new BasePresenterImpl().resetToLogin(this);
        }
    }
}
