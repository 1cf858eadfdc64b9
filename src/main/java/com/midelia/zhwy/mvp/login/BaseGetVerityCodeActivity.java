/*
 * Base screen for a phone-plus-code form. Subclasses inject and supply the presenter, and onCreate
 * binds the views and routes both buttons to that presenter as an IHandleVerityPresenter. The
 * presenter calls back through IGetVerityCodeContract: timeCountStart starts the countdown,
 * setVerity and setButtonText change the views, and startNextActivity leaves for the next screen.
 */
package com.midelia.zhwy.mvp.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.contract.IGetVerityCodeContract;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;
import com.midelia.zhwy.util.Androids;

/**
 * Phone and code screen: the get-code button asks the presenter for a code and counts down 120 s,
 * next hands the code and phone on. The phone is prefilled from the extra "phone".
 */
public abstract class BaseGetVerityCodeActivity extends ToolbarActivity implements IGetVerityCodeContract {

    protected EditText edit_phone;
    protected EditText edit_verifyCode;
    protected Button btn_getVerifyCode;
    protected Button btn_next;
    protected View currentView;

    /**
     * Runs 120000 ms in 1000 ms ticks. For example, with 65000 ms left the button is disabled and
     * reads 65 plus the suffix. The division is integer, so 999 ms left shows 0. onFinish
     * re-enables the button and restores its label.
     */
    private final CountDownTimer timer = new CountDownTimer(2 * 60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btn_getVerifyCode.setEnabled(false);
            setButtonText(millisUntilFinished / 1000 + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            btn_getVerifyCode.setEnabled(true);
            setButtonText("获取验证码");
        }
    };

    /** Injects the presenter; runs before super.onCreate, which asks for it. */
    protected abstract void intiDagger();

    @Override
    protected abstract IBaseActivityPresenter providePresenter();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_get_verity_code;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: if these two lines are swapped, the base class gets a null presenter from
        // providePresenter.
        intiDagger();
        super.onCreate(savedInstanceState);
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        edit_verifyCode = (EditText) findViewById(R.id.edit_verifyCode);
        btn_getVerifyCode = (Button) findViewById(R.id.btn_getVerifyCode);
        btn_next = (Button) findViewById(R.id.btn_next);
        // A missing extra gives null, which a TextView shows as empty text.
        setMobile(getIntent().getStringExtra("phone"));
        btn_getVerifyCode.setOnClickListener(v -> onGetVerifyCode());
        btn_next.setOnClickListener(v -> onNext());
    }

    protected void onGetVerifyCode() {
        ((IHandleVerityPresenter) providePresenter()).callGetVerity(getMobile());
    }

    protected void onNext() {
        ((IHandleVerityPresenter) providePresenter()).next(getGetVeriyCode(), getMobile());
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from touching the buttons of a destroyed screen.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void timeCountStart() {
        timer.start();
    }

    @Override
    public void setMobile(String mobile) {
        edit_phone.setText(mobile);
    }

    @Override
    public String getMobile() {
        // Trimmed, so spaces typed around the number never reach the presenter.
        return edit_phone.getText().toString().trim();
    }

    @Override
    public void setVerity(String veriyCode) {
        edit_verifyCode.setText(veriyCode);
    }

    @Override
    public String getGetVeriyCode() {
        return edit_verifyCode.getText().toString().trim();
    }

    @Override
    public void setButtonText(String str) {
        btn_getVerifyCode.setText(str);
    }

    @Override
    public void startNextActivity(Intent intent) {
        // The keyboard is hidden before leaving, and finish makes back from the next screen skip
        // this one.
        Androids.hideSoftInput(this, currentView);
        startActivity(intent);
        finish();
    }
}
