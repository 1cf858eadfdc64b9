/*
 * Verifies a phone number with an SMS code as one step of a flow, taking the phone from the
 * starting intent. Tapping the code text asks the injected presenter to send a code. The presenter
 * starts a two-minute countdown through timeCountStart, which blocks repeat requests until it
 * ends. The confirm button is enabled only while the code field has text, and it passes phone and
 * typed code to the presenter, which moves on through startNextActivity. onDestroy cancels the
 * countdown so its callbacks stop touching the views.
 */
package com.midelia.zhwy.mvp.gslogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.contract.IGetVerityCodeContract;
import com.midelia.zhwy.mvp.gslogin.dagger.DaggerGsGetVerityComponent;
import com.midelia.zhwy.mvp.login.dagger.LoginModule;
import com.midelia.zhwy.mvp.login.presenter.GetLoginVerityPresenterImpl;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;

import javax.inject.Inject;

public class GsVerityActivity extends ToolbarActivity implements IGetVerityCodeContract{

    private static final String TAG = "GsVerityActivity";

    @Inject
    GetLoginVerityPresenterImpl loginVerityPresenter;

    @Bind(R.id.et_verity)
    EditText etVerity;
    @Bind(R.id.tv_verity_code)
    TextView tvVerityCode;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    private TimeCount timeCount;

    private String phone;
    private String verityCode;

    public static void enter(Context context,String phone,String verityCode){
        Intent intent = new Intent(context,GsVerityActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("verityCode",verityCode);
        context.startActivity(intent);
    }

    public GsVerityActivity() {
        // Injection at construction makes loginVerityPresenter available before providePresenter
        // and onCreate use it.
        DaggerGsGetVerityComponent.builder().loginModule(new LoginModule(this)).build().inject(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gs_forgot_psd_2;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return loginVerityPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("验证手机号码");
        setNavigationIcon(R.drawable.ic_arrow_back);
        // getStringExtra returns null when the key is absent, and getMobile then returns that
        // null.
        phone = getIntent().getStringExtra("phone");
        // 2 * 60 * 1000 = 120000 ms in total with a tick every 1000 ms, so the label counts down
        // from about 120 seconds.
        timeCount = new TimeCount(2 * 60 * 1000, 1000);
        // Runs after timeCount is created, so a timeCountStart callback from the presenter during
        // onCreate finds the timer set.
        loginVerityPresenter.onCreate(savedInstanceState);
        initEvent();
    }

    private void initEvent() {
        etVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Not trimmed, so even a single space counts as input and enables confirm.
                String str = s.toString();
                if (str.length() > 0 ) {
                    btnConfirm.setEnabled(true);
                } else {
                    btnConfirm.setEnabled(false);
                }
            }
        });
    }
    @OnClick(R.id.btn_confirm)
    public void confirm(){
        // Sends the phone stored from the intent together with the raw text of the code field.
        loginVerityPresenter.next(getMobile(),getGetVeriyCode());
    }

    @OnClick(R.id.tv_verity_code)
    public void getVerityCode(){
        loginVerityPresenter.callGetVerity(getMobile());
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    public void setButtonText(String text) {
        // Only logs the text; TimeCount writes the get-code label itself.
        Log.i(TAG, "setButtonText: " + text);
    }

    @Override
    public void setVerity(String veriy) {
        // Setting the text fires the watcher above, so a non-empty code also enables confirm.
        etVerity.setText(veriy);
    }

    @Override
    public void setMobile(String mobile) {
        Log.i(TAG, "setMobile: " + mobile);
    }

    @Override
    public void startNextActivity(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Override
    public void timeCountStart() {
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further onTick or onFinish calls from reaching
        // the views.
        timeCount.cancel();
        super.onDestroy();
    }

    @Override
    public String getMobile(){
        return phone;
    }

    @Override
    public String getGetVeriyCode(){
        return etVerity.getText().toString();
    }

    /* 定义一个倒计时的内部类 */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the label, clickability and normal background so a new code can be
            // requested.
            tvVerityCode.setText("获取验证码");
            tvVerityCode.setClickable(true);
            tvVerityCode.setBackgroundResource(R.drawable.bg_yanzhengma);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Clicks are disabled again on every tick for as long as the countdown runs.
            tvVerityCode.setClickable(false);
            // Integer division floors the value, e.g. 119500 ms left shows 119 seconds.
            tvVerityCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            tvVerityCode.setBackgroundResource(R.drawable.bg_yanzhengma_kui);
        }
    }
}
