/*
 * Sign-in screen. onCreate injects the presenter, binds the fields and routes the buttons to
 * login, wxLogin, and the register and forgotten-password screens. It then registers the presenter
 * on LoveBus and calls the presenter's onCreate. onResume and onActivityResult are forwarded to
 * the presenter, and onDestroy undoes the bus registration. The presenter calls back through
 * ILoginContract to open either the main screen or the code-check screen. Subclasses can override
 * registerScreen and forgotPasswordScreen to change where the links go.
 */
package com.midelia.zhwy.mvp.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.BaseActivity;
import com.midelia.zhwy.mvp.GSWLMainActivity;
import com.midelia.zhwy.mvp.LianYaMainTabActivity;
import com.midelia.zhwy.mvp.MainTabActivity;
import com.midelia.zhwy.mvp.ShunKangDaMainTabActivity;
import com.midelia.zhwy.mvp.contract.ILoginContract;
import com.midelia.zhwy.mvp.login.dagger.DaggerLoginComponent;
import com.midelia.zhwy.mvp.login.dagger.LoginModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.ILoginPresenter;
import com.selrorel.lib.core.LoveBus;

import javax.inject.Inject;

/**
 * Sign-in with phone and password, prefilled from the extras UserName and Pwd.
 */
public class LoginActivity extends BaseActivity implements ILoginContract {

    @Inject
    ILoginPresenter loginPresenter;
    EditText editPhone;
    EditText editPass;

    /** Builds this screen's component and returns the presenter it injected. */
    protected ILoginPresenter injectPresenter() {
        // Each call builds a new component and injects again, which overwrites loginPresenter.
        DaggerLoginComponent.builder().loginModule(LoginModule.getInstant(this)).build().inject(this);
        return loginPresenter;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return loginPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that providePresenter already has a value if the base
        // class asks for it.
        loginPresenter = injectPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        editPass = (EditText) findViewById(R.id.edit_pass);
        editPhone.setText(getIntent().getStringExtra("UserName"));
        editPass.setText(getIntent().getStringExtra("Pwd"));
        findViewById(R.id.img_sub).setOnClickListener(v ->
                loginPresenter.login(editPhone.getText().toString().trim(), editPass.getText().toString()));
        findViewById(R.id.btn_wechat).setOnClickListener(v -> loginPresenter.wxLogin());
        findViewById(R.id.tv_register).setOnClickListener(v -> startActivity(new Intent(this, registerScreen())));
        findViewById(R.id.tv_forgot_password).setOnClickListener(v ->
                startActivity(new Intent(this, forgotPasswordScreen()).putExtra("phone", editPhone.getText().toString().trim())));
        // This pairs with the unregister in onDestroy; both must use the same presenter object for
        // the registration to be removed.
        LoveBus.getLovelySeat().register(loginPresenter);
        loginPresenter.onCreate(savedInstanceState);
    }

    /** The screen the register link opens. */
    protected Class<?> registerScreen() {
        return GetRegisterVeriyActivity.class;
    }

    /** The screen the forgotten-password link opens. */
    protected Class<?> forgotPasswordScreen() {
        return GetForgetPwdVerityActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loginPresenter.onResume();
    }

    @Override
    protected void onDestroy() {
        LoveBus.getLovelySeat().unregister(loginPresenter);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, so the presenter receives the reply to startCheckActivity's
        // request 0.
        loginPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /** Opens the main screen of the flavour that app_oemcode names. */
    @Override
    public void startMainActivity() {
        String oemCode = getString(R.string.app_oemcode);
        // Example: app_oemcode "lianya" opens LianYaMainTabActivity; any value not listed here
        // opens MainTabActivity.
        Class<?> main = "shunkangda".equals(oemCode) ? ShunKangDaMainTabActivity.class
                : "lianya".equals(oemCode) ? LianYaMainTabActivity.class
                : "gswl".equals(oemCode) ? GSWLMainActivity.class : MainTabActivity.class;
        startActivity(new Intent(this, main));
        // finish takes sign-in off the back stack, so back from the main screen does not return
        // here.
        finish();
    }

    /** GetLoginVerityActivity answers result 1 with the code as "verity", which signs in again. */
    @Override
    public void startCheckActivity() {
        Intent intent = new Intent(this, GetLoginVerityActivity.class);
        intent.putExtra("phone", editPhone.getText().toString().trim());
        // The reply arrives in onActivityResult, which passes it on to the presenter.
        startActivityForResult(intent, 0);
    }
}
