/*
 * One presenter class serves both registration screens. callGetVerity fetches a register code and
 * has it texted. next checks the code and opens the matching password screen. setPassword sends a
 * RegisterRo that carries the app and OEM codes from string resources, then opens sign-in
 * prefilled with the new account. Each method casts view to the contract of the screen expected to
 * call it.
 */
package com.midelia.zhwy.mvp.login.presenter;

import android.content.Context;
import android.content.Intent;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.contract.IGetVerityCodeContract;
import com.midelia.zhwy.mvp.contract.ISetPasswordContract;
import com.midelia.zhwy.mvp.data.IRegisterProvider;
import com.midelia.zhwy.mvp.data.ro.RegisterRo;
import com.midelia.zhwy.mvp.gslogin.GsRegisterActivity;
import com.midelia.zhwy.mvp.gslogin.GsRegisterSetPwActivity;
import com.midelia.zhwy.mvp.login.RegisterSetPwActivity;
import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;
import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;
import com.midelia.zhwy.util.WxLoginUtil;

/**
 * Registration: the phone and code screen goes on to the password screen, which registers the
 * account and opens the sign-in screen prefilled with it.
 */
public class RegisterPresenterImpl extends VerityCodePresenter implements IHandleVerityPresenter, ISetPasswordPresenter {

    private final IRegisterProvider provider;

    public RegisterPresenterImpl(IBaseContract view, IRegisterProvider provider) {
        super(view);
        this.provider = provider;
    }

    @Override
    public void callGetVerity(String phone) {
        ((IGetVerityCodeContract) view).timeCountStart();
        // The countdown starts before the request, so it runs even when fetching the code fails.
        fetchCode(phone, provider.getRegisterCode(codeRo(phone)), provider::sendMsg);
    }

    @Override
    public void next(String verityCode, String phone) {
        if (codeMatches(verityCode)) {
            // The password screen follows the family of the code screen: a GsRegisterActivity view
            // leads to GsRegisterSetPwActivity, and any other view to RegisterSetPwActivity.
            Class<?> setPw = view instanceof GsRegisterActivity ? GsRegisterSetPwActivity.class : RegisterSetPwActivity.class;
            Intent intent = new Intent(view.getActivityContext(), setPw);
            // Phone and code go along as extras so the password screen can pass them back to
            // setPassword; this presenter keeps only the code it received.
            intent.putExtra(EXTRA_PHONE, phone);
            intent.putExtra(EXTRA_CODE, verityCode);
            ((IGetVerityCodeContract) view).startNextActivity(intent);
        }
    }

    /** Called as (phone, password, code), as GsRegisterSetPwActivity does. */
    @Override
    public void setPassword(String phone, String password, String code) {
        // The context is needed first because the app and OEM codes are read from string
        // resources.
        Context context = view.getActivityContext();
        RegisterRo ro = new RegisterRo();
        ro.setMobile(phone);
        ro.setPassword(password);
        ro.setVerifyCode(code);
        ro.setAppCode(context.getString(R.string.app_appcode));
        ro.setOemCode(context.getString(R.string.app_oemcode));
        view.showLoading();
        // Both outcomes cancel loading first. A refusal shows the server's desc, a thrown error
        // shows a fixed retry message, and only a success opens the sign-in screen.
        provider.register(ro).subscribe(dataValue -> {
            view.cancelLoading();
            if (dataValue.isSuccess()) {
                view.showToast("注册成功");
                ((ISetPasswordContract) view).startNextActivity(loginIntent(phone, password));
            } else {
                view.showToast(dataValue.getDesc());
            }
        }, throwable -> {
            view.cancelLoading();
            view.showToast("注册出错，请重试");
        });
    }

    @Override
    public void wxLogin() {
        WxLoginUtil.wechatLogin(view.getActivityContext());
    }
}
