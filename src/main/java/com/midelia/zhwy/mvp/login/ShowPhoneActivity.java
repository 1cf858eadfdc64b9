/*
 * Shows the signed-in user's mobile number, read from stored preferences, and sends that number
 * with the typed password to the presenter's login. When the presenter calls
 * startChangePhoneActivity, this screen is replaced by ChangePhoneActivity. The presenter comes
 * from a component built in the constructor with ShowPhoneModule.getInstant(this).
 */
package com.midelia.zhwy.mvp.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.contract.IShowPhoneContract;
import com.midelia.zhwy.mvp.dagger.ShowPhoneModule;
import com.midelia.zhwy.mvp.login.dagger.DaggerShowPhoneComponent;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IShowPhonePresenter;
import com.midelia.zhwy.util.PreferencesProvider;

import javax.inject.Inject;

/**
 * Shows the bound phone and asks for the password again before the phone may be changed.
 */
public class ShowPhoneActivity extends ToolbarActivity implements IShowPhoneContract {

    @Inject
    IShowPhonePresenter presenter;

    public ShowPhoneActivity() {
        // Injecting here sets presenter before providePresenter or onCreate can read it.
        DaggerShowPhoneComponent.builder().showPhoneModule(ShowPhoneModule.getInstant(this)).build().inject(this);
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_show_phone;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("更改手机号");
        // Requires user info and its CustLoginVo to be present; if either is null, a
        // NullPointerException is thrown here.
        String phone = PreferencesProvider.getUserInfo().getCustLoginVo().getMobile();
        ((TextView) findViewById(R.id.tv_show_phone)).setText(phone);
        EditText password = (EditText) findViewById(R.id.edit_show_phone_pass);
        // The phone is captured once at creation. The password is read and trimmed at tap time, so
        // the text typed most recently is what gets sent.
        findViewById(R.id.btn_show_phone_next).setOnClickListener(v ->
                presenter.login(phone, password.getText().toString().trim()));
    }

    @Override
    public void startChangePhoneActivity() {
        cancelLoading();
        startActivity(new Intent(this, ChangePhoneActivity.class));
        // finish removes this screen, so pressing back in ChangePhoneActivity does not return to
        // the password prompt.
        finish();
    }
}
