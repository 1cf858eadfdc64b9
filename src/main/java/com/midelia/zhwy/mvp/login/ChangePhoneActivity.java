/*
 * Lets the logged-in user replace their mobile number after confirming a code sent to the new
 * number. Tapping the code button calls getVerifyCode, which locks the phone field, starts a
 * 90-second countdown and asks the common API for a code. The returned code is stored in
 * checkString, and sendSms then asks the basic API to text it to the same number. Tapping OK
 * compares the typed code with checkString, then hands newPhone and oldPhone to the injected
 * presenter and resets the screen. Any path that ends the countdown clears checkString, so a code
 * only works while its countdown runs.
 */
package com.midelia.zhwy.mvp.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.contract.IChangePhoneContract;
import com.midelia.zhwy.mvp.login.dagger.ChangePhoneModule;
import com.midelia.zhwy.mvp.login.dagger.DaggerChangePhoneComponent;
import com.midelia.zhwy.mvp.presenter.IChangePhonePresenter;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.SmsBean;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePhoneActivity extends ToolbarActivity implements IChangePhoneContract{

    private static final String TAG = "ChangePhoneActivity";

    @Inject
    IChangePhonePresenter changePhonePresenter;

    @Override
    protected IChangePhonePresenter providePresenter() {
        return changePhonePresenter;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    /**
     * Injection runs in the constructor, before onCreate, so changePhonePresenter is already set
     * whenever providePresenter is asked for it.
     */
    public ChangePhoneActivity() {
        DaggerChangePhoneComponent
                .builder()
                .changePhoneModule(ChangePhoneModule.getInstant(this))
                .build()
                .inject(this);
    }

    EditText changePhoneTextView;
    EditText verifyCodeTextView;
    TextView verifyCodeButton;
    TextView changePhoneOkButton;

    String oldPhone;
    String newPhone;
    //请求验证码返回值
    String checkString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("更改手机号");

        changePhoneTextView = (EditText) findViewById(R.id.change_phone_text_view);
        verifyCodeTextView = (EditText) findViewById(R.id.edit_change_verify_code);
        verifyCodeButton = (TextView) findViewById(R.id.change_get_verify_code);
        changePhoneOkButton = (TextView) findViewById(R.id.change_ok_button);

        // The current number is read once from stored user info; a null anywhere in this chain
        // throws here.
        oldPhone = PreferencesProvider.getUserInfo().getCustLoginVo().getMobile();

        // OK stays disabled until a code has been requested.
        changePhoneOkButton.setEnabled(false);
        verifyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取验证码
                getVerifyCode();
            }
        });
        changePhoneOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //完成
                ChangePhonePush();
            }
        });
    }


    /**
     * 验证码发送
     * @param verifyCode
     */
    public void sendSms(String verifyCode) {
        // The code and a product label (app_label plus "信息") are serialized with Gson and sent as
        // the message parameters.
        SmsBean send = new SmsBean();
        send.setCode(verifyCode);
        send.setProduct(getResources().getString(R.string.app_label) + "信息");
        // The phone field is disabled at this point, so this trimmed number matches the one the
        // code was requested for. A response that is not successful is silently ignored, and
        // errors are only logged.
        SelrorelFactory.getBasicCommonApiSingleton()
                .send(changePhoneTextView.getText().toString().trim(), "SD_LOGIN_MSG", new Gson().toJson(send), getResources().getString(R.string.app_oemcode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataValue -> {
                    if (dataValue.isSuccess()) {
                        showToast("请注意查收");
                    }
                }, throwable -> {
                    Log.e(TAG, String.valueOf(throwable.getMessage()));
                });
    }

    /**
     * The timer counts 90000 ms in 1000 ms ticks; for example, 89500 ms left gives 89500 / 1000 =
     * 89 seconds shown. The button stays unclickable while it runs.
     */
    private CountDownTimer timer = new CountDownTimer(90000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            long second = millisUntilFinished / 1000;
            verifyCodeButton.setText(second + "秒后重新获取");
            verifyCodeButton.setBackgroundResource(R.drawable.bg_yanzhengma_kui);
            verifyCodeButton.setClickable(false);
        }

        @Override
        public void onFinish() {
            verifyCodeButton.setEnabled(true);
            verifyCodeButton.setText("获取验证码");
            // Clearing checkString on expiry means an old code can no longer pass ChangePhonePush.
            checkString = "";
            verifyCodeButton.setBackgroundResource(R.drawable.bg_yanzhengma);
            verifyCodeButton.setClickable(true);
            changePhoneTextView.setEnabled(true);
            changePhoneOkButton.setEnabled(false);
        }
    };

    /**
     * 验证码获取
     * 获取验证码并发送
     */
    public void getVerifyCode(){
        // The phone field is locked first so the number cannot change between requesting and
        // confirming the code. newPhone keeps the text as typed, while the requests below use the
        // trimmed text.
        changePhoneTextView.setEnabled(false);
        changePhoneOkButton.setEnabled(true);

        newPhone = changePhoneTextView.getText().toString();

        //开启计时器
        timer.start();

        SelrorelFactory.getCommonSingleton()
                .getVerifyCode(changePhoneTextView.getText().toString().trim(), "SD_LOGIN_MSG")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataValue -> {
                    if (dataValue.isSuccess()) {
                        // The server-issued code becomes the expected value and is then sent to
                        // the phone.
                        this.checkString = dataValue.getData();
                        sendSms(checkString);
                    }
                }, throwable -> {
                    Log.e(TAG, String.valueOf(throwable.getMessage()));
                });
    }

    public void ChangePhonePush(){
        // All three checks must pass. The length test stops an empty input from matching the empty
        // checkString left by a timeout or reset: "" equals "" but has length 0, so it is
        // rejected.
        if(checkString != null && checkString.equals(verifyCodeTextView.getText().toString().trim()) && verifyCodeTextView.getText().toString().trim().length() > 0) {
            // The new number is passed first and the old one second.
            changePhonePresenter.modify(newPhone,oldPhone);
            // The screen resets as soon as modify returns, without waiting for its result.
            resetUI();

        }else{
            showToast("验证码输入有误,请重新输入");
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating views after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    public void resetUI(){
        changePhoneTextView.setEnabled(true);
        changePhoneOkButton.setEnabled(false);
        checkString = "";
        timer.cancel();
        // cancel does not invoke onFinish, so it is called directly to restore the button's text,
        // background and clickability.
        timer.onFinish();
    }
}
