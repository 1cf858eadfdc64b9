/*
 * Presenter of the first forgotten-password step, built on VerityCodePresenter. getVerityCode
 * passes fetchCode the request from getForgetCode and a callback that sends the message. next
 * checks the typed code with codeMatches before moving on. view is cast to
 * GsForgotPsdContract.BaseView in both paths, so it must be one.
 */
package com.midelia.zhwy.mvp.gslogin.presenter;

import android.content.Intent;

import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.data.IForgetPwdProvider;
import com.midelia.zhwy.mvp.gslogin.GsForgetPwResetPwActivity;
import com.midelia.zhwy.mvp.gslogin.contract.GsForgotPsdContract;
import com.midelia.zhwy.mvp.login.presenter.VerityCodePresenter;
import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;

/**
 * Forgotten password, first step: sends the code and, when the typed one matches, opens
 * GsForgetPwResetPwActivity with the phone and code.
 */
public class GsForgotPsdPresenterIml extends VerityCodePresenter implements GsForgotPsdContract.BasePresenter {

    private final IForgetPwdProvider provider;

    public GsForgotPsdPresenterIml(IBaseContract view, IForgetPwdProvider provider) {
        super(view);
        this.provider = provider;
    }

    @Override
    public void getVerityCode(String mobile) {
        // Each time the callback is invoked, it first re-enables the button through
        // changeBtnStatus(true), then returns the result of sendMsg for the request ro.
        fetchCode(mobile, provider.getForgetCode(codeRo(mobile)), ro -> {
            ((GsForgotPsdContract.BaseView) view).changeBtnStatus(true);
            return provider.sendMsg(ro);
        });
    }

    @Override
    public void next(String mobile, String verifCode) {
        // On a mismatch, next does nothing itself; the screen stays as it is.
        if (codeMatches(verifCode)) {
            Intent intent = new Intent(view.getActivityContext(), GsForgetPwResetPwActivity.class);
            intent.putExtra(IHandleVerityPresenter.EXTRA_PHONE, mobile);
            // The phone and code travel under the IHandleVerityPresenter extra keys, so the next
            // screen must read the same keys.
            intent.putExtra(IHandleVerityPresenter.EXTRA_CODE, verifCode);
            ((GsForgotPsdContract.BaseView) view).startNextActivity(intent);
        }
    }
}
