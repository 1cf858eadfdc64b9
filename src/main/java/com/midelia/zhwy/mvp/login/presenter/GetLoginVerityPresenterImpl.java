/*
 * Presenter for the code check after a refused sign-in. callGetVerity starts the countdown and
 * fetches a code through the login provider's getVerifyCode and sendMsg, and next compares the
 * code typed in the view with the stored one. The view is kept both as the base view and as
 * verityView, so the methods of the code screen can be called without casts.
 */
package com.midelia.zhwy.mvp.login.presenter;

import android.content.Intent;

import com.midelia.zhwy.mvp.contract.IGetVerityCodeContract;
import com.midelia.zhwy.mvp.data.ILoginProvider;
import com.midelia.zhwy.mvp.presenter.IGetLoginVerityPresenter;
import com.midelia.zhwy.util.WxLoginUtil;

import javax.inject.Inject;

/**
 * Checks the phone of a sign-in the server refused as unbound or changed: on a matching code the
 * screen returns result 1 with the code as "verity", and the sign-in screen signs in again.
 */
public class GetLoginVerityPresenterImpl extends VerityCodePresenter implements IGetLoginVerityPresenter {

    private final IGetVerityCodeContract verityView;
    private final ILoginProvider provider;

    @Inject
    public GetLoginVerityPresenterImpl(IGetVerityCodeContract view, ILoginProvider provider) {
        super(view);
        this.verityView = view;
        this.provider = provider;
    }

    /** The views pass phone and code in either order, so both are read from the view. */
    @Override
    public void next(String verityCode, String phone) {
        // The verityCode argument is ignored; the code always comes from the view's
        // getGetVeriyCode.
        String code = verityView.getGetVeriyCode();
        if (codeMatches(code)) {
            Intent intent = new Intent();
            // Trimmed because codeMatches compares trimmed text: if "4821" is stored, a typed "
            // 4821 " matches and "4821" is returned.
            intent.putExtra("verity", code.trim());
            verityView.finishActivityWithResult(1, intent);
        }
    }

    @Override
    public void callGetVerity(String phone) {
        verityView.timeCountStart();
        fetchCode(phone, provider.getVerifyCode(codeRo(phone)), provider::sendMsg);
    }

    @Override
    public void wxLogin() {
        WxLoginUtil.wechatLogin(verityView.getActivityContext());
    }
}
