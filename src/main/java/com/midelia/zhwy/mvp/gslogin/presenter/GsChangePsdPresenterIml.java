/*
 * Change-password presenter. changePassword reads the stored user and sends changePwd with that
 * user's mobile and both passwords. The request is subscribed on an io thread and its answer is
 * handled on the main thread. The loading indicator shown before the call is cancelled on success,
 * on a server refusal and on an error alike. exit hands the view to resetToLogin.
 */
package com.midelia.zhwy.mvp.gslogin.presenter;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.IChangePwdProvider;
import com.midelia.zhwy.mvp.gslogin.contract.GsChangePsdContract;
import com.midelia.zhwy.mvp.presenter.impl.BasePresenterImpl;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.LoginUserExtVo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Changes the password on the server; on success the stored password is blanked and the user
 * signs in again.
 */
public class GsChangePsdPresenterIml extends BasePresenterImpl implements GsChangePsdContract.BasePresenter {

    private final GsChangePsdContract.BaseView view;

    public GsChangePsdPresenterIml(GsChangePsdContract.BaseView view, IChangePwdProvider provider) {
        this.view = view;
    }

    @Override
    public void changePassword(String oldPsd, String newPsd) {
        LoginUserExtVo userVo = PreferencesProvider.getUserInfo();
        // With no stored login record nothing happens: no loading indicator, no request and no
        // toast.
        if (userVo.getCustLoginVo() == null) {
            return;
        }
        view.showLoading();
        SelrorelFactory.getBasicCommonApiSingleton().changePwd(userVo.getCustLoginVo().getMobile(), oldPsd, newPsd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    view.cancelLoading();
                    if (value.isSuccess()) {
                        view.showToast("修改密码成功");
                        // The same userVo object read before the call is changed and saved back,
                        // so any other edits to the stored user made during the request are
                        // overwritten.
                        userVo.setPasswd("");
                        PreferencesProvider.setUserInfo(userVo);
                        exit();
                    } else if ("用户密码不正确".equals(value.getDesc())) {
                        view.showToast("旧密码错误");
                    } else {
                        view.showToast(value.getDesc());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    view.cancelLoading();
                });
    }

    @Override
    public void exit() {
        resetToLogin(view);
    }
}
