/*
 * CLifeInit and intputVerificationCode share randomCode, so the code check fails until CLifeInit
 * has fetched a code. CLifeInit asks the provider for a certificate and asks for a random code
 * only when none exists. intputVerificationCode then creates the certificate and signs in. Every
 * network error on either path ends in the same toast, and a refusal shows the server's
 * description.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.calsalio.basic.AppDelegate;
import com.calsalio.open.lib.api.HetNewAuthApi;
import com.calsalio.open.lib.auth.HetAuthMess;
import com.calsalio.open.lib.callback.AuthCallback;
import com.midelia.zhwy.mvp.contract.ICLifeHomeContract;
import com.midelia.zhwy.mvp.data.ICLifeHomeProvider;
import com.midelia.zhwy.mvp.presenter.ICLifeHomePresenter;
import com.midelia.zhwy.util.PreferencesProvider;

/**
 * Starts C-Life for the signed-in user: a user with a C-Life certificate signs in to the open
 * platform at once; one without gets a random code by SMS, and the code entered in the pop-up
 * creates the certificate before the sign-in.
 */
public class CLifeHomePresenterImpl extends BasePresenterImpl implements ICLifeHomePresenter {

    public static final String APP_ID = "zhwy-clife";
    public static final String APP_KEY = "zhwy-clife-key";
    public static final String CERTIFICATE_TYPE = "CLIFE";

    private final ICLifeHomeProvider provider;
    private final ICLifeHomeContract view;
    /**
     * Set only after getRandomCode succeeds; while it is null every entered code is rejected.
     */
    private String randomCode;

    public CLifeHomePresenterImpl(ICLifeHomeProvider provider, ICLifeHomeContract view) {
        this.provider = provider;
        this.view = view;
    }

    /**
     * Reads the mobile from stored user info on every call; it fills two arguments of
     * createCustCertificate and is passed to authorize.
     */
    private String mobile() {
        return PreferencesProvider.getUserInfo().getCustLoginVo().getMobile();
    }

    @Override
    public void CLifeInit() {
        // Stops quietly when the base finds no user info for the view.
        if (!hasUserInfo(view)) {
            return;
        }
        // The SDK is set up before any request, since authorize may run from either callback
        // below.
        AppDelegate.init(view.getActivityContext());
        HetAuthMess.getInstance().init(APP_ID, APP_KEY);
        // Success with data means a certificate exists; success with null data means none, which
        // leads to the code request.
        provider.findCustCertificate(mobile(), CERTIFICATE_TYPE).subscribe(value -> {
            if (!value.isSuccess()) {
                view.showToast(value.getDesc());
            } else if (value.getData() != null) {
                authorize();
            } else {
                provider.getRandomCode(provider.getProjectId(), provider.getCustGlobalId(), CERTIFICATE_TYPE).subscribe(code -> {
                    if (code.isSuccess()) {
                        randomCode = code.getData();
                        view.showVerificationCodePop();
                    } else {
                        view.showToast(code.getDesc());
                    }
                }, throwable -> view.showToast("网络出错，请检查网络！"));
            }
        }, throwable -> view.showToast("网络出错，请检查网络！"));
    }

    @Override
    public void intputVerificationCode(String code) {
        // A null randomCode rejects every input; otherwise the match must be exact.
        if (randomCode == null || !randomCode.equals(code)) {
            view.showToast("验证码输入有误,请重新输入");
            return;
        }
        // The pop-up closes before the request, so a failed creation leaves only the toast.
        view.hideVerificationCodePop();
        provider.createCustCertificate(provider.getCustGlobalId(), mobile(), CERTIFICATE_TYPE, mobile()).subscribe(value -> {
            if (value.isSuccess()) {
                authorize();
            } else {
                view.showToast(value.getDesc());
            }
        }, throwable -> view.showToast("网络出错，请检查网络！"));
    }

    /** Opens the open platform's sign-in page; its token stays in the SDK's TokenManager. */
    private void authorize() {
        HetNewAuthApi.getInstance().authorize(view.getActivityContext(), new AuthCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                view.showToast("C-Life 授权成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                view.showToast(msg);
            }
        }, mobile());
    }
}
