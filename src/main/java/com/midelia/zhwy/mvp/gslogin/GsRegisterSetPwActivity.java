/*
 * Lets a user choose a password as one step of registration. The phone number and code arrive as
 * intent extras. The register button is enabled only while the trimmed password field has text,
 * and tapping it passes phone, password and code to the injected presenter. The presenter reports
 * back through startNextActivity, which opens the next screen and closes this one. Injection
 * happens in the constructor, so the presenter exists before onCreate forwards the saved state to
 * it.
 */
package com.midelia.zhwy.mvp.gslogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.contract.ISetPasswordContract;
import com.midelia.zhwy.mvp.gslogin.dagger.DaggerGsRegisterSetPwComponent;
import com.midelia.zhwy.mvp.gslogin.util.LoginUtil;
import com.midelia.zhwy.mvp.login.dagger.RegisterModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;

import javax.inject.Inject;

public class GsRegisterSetPwActivity extends ToolbarActivity implements ISetPasswordContract {

    @Inject
    ISetPasswordPresenter setPasswordPresenter;

    @Bind(R.id.et_psd)
    EditText etPsd;
    @Bind(R.id.iv_psd)
    ImageView ivPsd;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.tv_gs_terms)
    TextView tvGsTerms;

    /**
     * Toggle state handed to LoginUtil.passwordVisible; it starts true and flips after every tap
     * on the eye icon.
     */
    private boolean flag = true;
    private String phone;
    private String code;

    public GsRegisterSetPwActivity() {
        // Injection runs at construction, before any lifecycle callback, so setPasswordPresenter
        // is already set when providePresenter and onCreate use it.
        DaggerGsRegisterSetPwComponent.builder().registerModule(new RegisterModule(this)).build().inject(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gs_register_2;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return setPasswordPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initEvent, which adds a watcher to etPsd and writes to
        // btnRegister.
        ButterKnife.bind(this);
        setPasswordPresenter.onCreate(savedInstanceState);
        // getExtras() is dereferenced directly, so the starting intent must carry extras; a
        // missing "phone" or "code" key only leaves that field null.
        phone = getIntent().getExtras().getString("phone");
        code = getIntent().getExtras().getString("code");
        initEvent();
    }

    private void initEvent() {
        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because of the trim, a password of only spaces such as "   " has length 0 and
                // keeps the register button disabled.
                String str = s.toString().trim();
                if (str.length() > 0) {
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setEnabled(false);
                }
            }
        });
    }

    @Override
    public boolean canBack() {
        return true;
    }


    @OnClick(R.id.iv_psd)
    public void isVisible() {
        LoginUtil.passwordVisible(etPsd, ivPsd, flag);
        // The flip happens after the call, so the first tap passes true, the second false, and so
        // on alternately.
        flag = !flag;
    }

    @OnClick(R.id.btn_register)
    public void sub() {
        // getPassword returns the trimmed text, so leading and trailing spaces never reach the
        // presenter.
        setPasswordPresenter.setPassword(phone,getPassword(),code);
    }

    @Override
    public void startNextActivity(Intent intent) {
        startActivity(intent);
        // finish removes this form from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public String getPassword() {
        return etPsd.getText().toString().trim();
    }

    @OnClick(R.id.tv_gs_terms)
    public void gotoTerms(){
        GsTermsActivitiy.enter(this);
    }
}
