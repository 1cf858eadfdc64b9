/*
 * Lets the user confirm a phone number with a code. The number passed in as the "Phone" extra is
 * shown, and tapping the get-code view starts a two-minute countdown and asks the server for a
 * code. The code is kept in checkString and then sent to the phone by a second request. The
 * confirm button compares the typed code with checkString and returns it with
 * LoginActivity.ReCodeOK, while back returns ReCodeCancel. Both requests run on the IO scheduler
 * and deliver their results on the main thread, so their callbacks may touch views.
 */
package com.midelia.zhwy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.ui.base.ToolbarActivity;
import com.midelia.zhwy.vo.SmsBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class CheckPhoneActivity extends ToolbarActivity {

    private static final String TAG = "CheckPhoneActivity";

    @Bind(R.id.CheckPhoneTextView)
    TextView CheckPhoneTextView;
    @Bind(R.id.CheckOkButton)
    Button CheckOkButton;
    @Bind(R.id.edit_verifyCodeCheck)
    EditText edit_verifyCode;
    @Bind(R.id.tv_getVerifyCode)
    TextView tv_getVerifyCode;
    /**
     * Holds the code from the server; it stays empty until a getVerifyCode request succeeds.
     */
    private String checkString = "";

    @Override
    public boolean isNeedLogin() {
        return false;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_check_phone;
    }

    private void GetInputParam() {

        // The text shown here is also the number that every later request reads back and trims
        // from this view.
        String PhoneString = getIntent().getStringExtra("Phone");
        CheckPhoneTextView.setText(PhoneString);
    }

    /**
     * 返回时将result code设置为2
     */
    @Override
    public void onBackPressed() {
        setResult(LoginActivity.ReCodeCancel);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        GetInputParam();
        setTitle("验证");
    }

    @Override
    protected void onDestroy() {
        // timer is created with the activity, so it is never null here; cancelling stops ticks
        // that would otherwise write to views after destruction.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * 发送手机验证码
     *
     * @param verifyCode
     */
    public void sendSms(String verifyCode) {
        SmsBean sms = new SmsBean();
        sms.setCode(verifyCode);
        sms.setProduct(getResources().getString(R.string.app_label) + "信息");
        // The SmsBean payload goes as JSON and carries the code plus the app label with a suffix
        // as the product; failures are only logged.
        SelrorelFactory.getBasicCommonApiSingleton().send(CheckPhoneTextView.getText().toString().trim(), "SD_LOGIN_MSG", new Gson().toJson(sms), getResources().getString(R.string.app_oemcode)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(dataValue -> {
            if (dataValue.isSuccess()) {
                showToast("请注意查收");
            }
        }, throwable -> {
            Log.e(TAG, String.valueOf(throwable.getMessage()));
        });
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_getVerifyCode) public void getVerifyCode() {
        // The countdown starts before the request, so the view counts down even when the request
        // fails.
        timer.start();
        SelrorelFactory.getCommonSingleton().getVerifyCode(CheckPhoneTextView.getText().toString().trim(), "SD_LOGIN_MSG").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(dataValue -> {
            if (dataValue.isSuccess()) {
                checkString = dataValue.getData();
                // The code reaches the phone only through sendSms, so a failure there leaves
                // checkString set with no message sent.
                sendSms(checkString);
            }
        }, throwable -> {
            Log.e(TAG, String.valueOf(throwable.getMessage()));
        });
    }

    /**
     * 将验证码回传
     */
    @OnClick(R.id.CheckOkButton) public void GetToLogin() {
        // The length check rejects empty input, which would otherwise match the still-empty
        // checkString before any code arrives.
        if (checkString.equals(edit_verifyCode.getText().toString().trim()) && edit_verifyCode.getText().toString().trim().length() > 0) {
            Intent verityIntent = new Intent();
            verityIntent.putExtra("verity", checkString);
            setResult(LoginActivity.ReCodeOK, verityIntent);
            finish();
        } else {
            showToast("验证码输入有误,请重新输入");
        }
    }

    /**
     * 先设置验证码的时间，然后显示剩余时间
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000 * 2, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_getVerifyCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            tv_getVerifyCode.setBackgroundResource(R.drawable.bg_yanzhengma_kui);
            tv_getVerifyCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            tv_getVerifyCode.setEnabled(true);
            tv_getVerifyCode.setText("获取验证码");
            tv_getVerifyCode.setBackgroundResource(R.drawable.bg_yanzhengma);
            tv_getVerifyCode.setClickable(true);
        }
    };
}
