/*
 * One presenter class serves both forgot-password screens. On the code screen, callGetVerity
 * starts the countdown and fetches and texts a code, and next checks the typed code and passes
 * phone and code on as extras. On the reset screen, setPassword posts phone, password and code.
 * Each method casts view to the contract of the screen meant to call it, so calling a method from
 * the wrong screen throws ClassCastException. The stored code belongs to this instance, so next
 * only succeeds on the instance that fetched it.
 */
package com.midelia.zhwy.mvp.login.presenter;

import android.content.Intent;

import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.contract.IGetVerityCodeContract;
import com.midelia.zhwy.mvp.contract.ISetPasswordContract;
import com.midelia.zhwy.mvp.data.IForgetPwdProvider;
import com.midelia.zhwy.mvp.data.ro.ForgetPwdRo;
import com.midelia.zhwy.mvp.login.ForgetPwResetPwActivity;
import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;
import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;
import com.midelia.zhwy.util.WxLoginUtil;

/**
 * Forgotten password: the phone and code screen goes on to the new-password screen, which sets the
 * password and opens the sign-in screen prefilled with it.
 */
public class ForgetPwdPresenterImpl extends VerityCodePresenter implements IHandleVerityPresenter, ISetPasswordPresenter {

    private final IForgetPwdProvider provider;

    public ForgetPwdPresenterImpl(IBaseContract view, IForgetPwdProvider provider) {
        super(view);
        this.provider = provider;
    }

    @Override
    public void callGetVerity(String phone) {
        ((IGetVerityCodeContract) view).timeCountStart();
        // The countdown starts before the request is made, so it runs even when fetching the code
        // fails.
        fetchCode(phone, provider.getForgetCode(codeRo(phone)), provider::sendMsg);
    }

    @Override
    public void next(String verityCode, String phone) {
        // codeMatches shows the error toast itself, so a wrong code simply ends here.
        if (codeMatches(verityCode)) {
            Intent intent = new Intent(view.getActivityContext(), ForgetPwResetPwActivity.class);
            intent.putExtra(EXTRA_PHONE, phone);
            intent.putExtra(EXTRA_CODE, verityCode);
            ((IGetVerityCodeContract) view).startNextActivity(intent);
        }
    }

    /** Called as (phone, password, code), as the password screens do. */
    @Override
    public void setPassword(String phone, String password, String code) {
        ForgetPwdRo ro = new ForgetPwdRo();
        ro.setMobile(phone);
        ro.setPassword(password);
        ro.setVerifyCode(code);
        view.showLoading();
        // Both outcomes cancel loading first. A refusal shows the server's desc, a thrown error
        // shows a fixed retry message, and only a success moves on to the sign-in screen.
        provider.forgetPwd(ro).subscribe(returnValue -> {
            view.cancelLoading();
            if (returnValue.isSuccess()) {
                view.showToast("修改密码成功");
                ((ISetPasswordContract) view).startNextActivity(loginIntent(phone, password));
            } else {
                view.showToast(returnValue.getDesc());
            }
        }, throwable -> {
            view.cancelLoading();
            view.showToast("修改出错，请重试");
        });
    }

    @Override
    public void wxLogin() {
        WxLoginUtil.wechatLogin(view.getActivityContext());
    }
}
