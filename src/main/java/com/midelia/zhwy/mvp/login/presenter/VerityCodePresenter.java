/*
 * Base class for the code-checking presenters. codeRo builds the request. fetchCode subscribes to
 * the server's reply, stores the returned code and sends it by SMS through the send function the
 * caller passes in. codeMatches later compares the user's input with that stored value.
 * loginIntent builds the sign-in intent that the set-password flows end with. Each successful
 * fetch overwrites the stored code, so only the latest one matches.
 */
package com.midelia.zhwy.mvp.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.data.ro.GetVerityCodeRo;
import com.midelia.zhwy.mvp.data.ro.SendMsgRo;
import com.midelia.zhwy.mvp.gslogin.GsLoginActivity;
import com.midelia.zhwy.mvp.login.LoginActivity;
import com.midelia.zhwy.mvp.presenter.impl.BasePresenterImpl;
import com.midelia.zhwy.vo.SmsBean;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import rx.Observable;
import rx.functions.Func1;

/**
 * Verification codes as ui.CheckPhoneActivity handles them: the server answers the code, the
 * client has it sent by SMS and compares what the user types with it.
 */
public abstract class VerityCodePresenter extends BasePresenterImpl {

    private static final String TAG = "VerityCodePresenter";
    /**
     * Used both as the type of the code request and as the SMS template name.
     */
    static final String TEMPLATE = "SD_LOGIN_MSG";
    static final String WRONG_CODE = "验证码输入有误,请重新输入";

    protected final IBaseContract view;
    /**
     * A failed fetch returns before assigning this field, so it keeps the code from the previous
     * success.
     */
    private String verityCode = "";

    protected VerityCodePresenter(IBaseContract view) {
        this.view = view;
    }

    @Override
    public boolean isNeedLogin() {
        return false;
    }

    protected static GetVerityCodeRo codeRo(String mobile) {
        GetVerityCodeRo ro = new GetVerityCodeRo();
        ro.setMobile(mobile);
        ro.setType(TEMPLATE);
        return ro;
    }

    /** Keeps the code the server made for mobile and has it sent to the phone. */
    protected void fetchCode(String mobile, Observable<DataValue<String>> code,
                             Func1<SendMsgRo, Observable<ReturnValue>> send) {
        // A refused reply shows the server's desc and keeps the old code. Thrown errors are only
        // logged, so the user sees no message for them.
        code.subscribe(dataValue -> {
            if (!dataValue.isSuccess()) {
                view.showToast(dataValue.getDesc());
                return;
            }
            verityCode = dataValue.getData();
            Context context = view.getActivityContext();
            SmsBean sms = new SmsBean();
            sms.setCode(verityCode);
            // The product parameter is the app label followed by a fixed suffix.
            sms.setProduct(context.getString(R.string.app_label) + "信息");
            SendMsgRo ro = new SendMsgRo();
            ro.setMobile(mobile);
            ro.setTemplate(TEMPLATE);
            // The SMS parameters are the SmsBean serialized to JSON by Gson.
            ro.setParams(new Gson().toJson(sms));
            ro.setOemCode(context.getString(R.string.app_oemcode));
            // The send call is nested inside the first subscription, so the SMS is requested only
            // after the code has arrived and been stored.
            send.call(ro).subscribe(returnValue -> {
                if (returnValue.isSuccess()) {
                    view.showToast("请注意查收");
                }
            }, throwable -> Log.e(TAG, "send: " + throwable));
        }, throwable -> Log.e(TAG, "getVerifyCode: " + throwable));
    }

    /** True when typed is the code fetched; otherwise tells the user so. */
    protected boolean codeMatches(String typed) {
        // Example: with "4821" stored, a typed " 4821 " returns true; null, blank input or "4820"
        // shows WRONG_CODE and returns false.
        if (typed != null && typed.trim().length() > 0 && verityCode.equals(typed.trim())) {
            return true;
        }
        view.showToast(WRONG_CODE);
        return false;
    }

    /** The sign-in screen resetToLogin opens, prefilled with the account. */
    protected Intent loginIntent(String phone, String password) {
        Class<?> login = "gswl".equals("gswl") ? GsLoginActivity.class : LoginActivity.class;
        Intent intent = new Intent(view.getActivityContext(), login);
        // The prefill works only if these exact keys match the ones the sign-in screen reads.
        intent.putExtra("UserName", phone);
        intent.putExtra("Pwd", password);
        // CLEAR_TASK together with NEW_TASK empties the task, so pressing back on the sign-in
        // screen does not return to the registration or reset screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
