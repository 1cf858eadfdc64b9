/*
 * Change-password screen. The constructor builds a ChangePasswordComponent around this activity
 * and injects presenter before any lifecycle call, and providePresenter hands that presenter to
 * the base class. Tapping img_sub shows a CleanPassWordsDialog whose callBack is confirm, and
 * confirm passes both trimmed fields to changePassword.
 */
package com.midelia.zhwy.mvp.login;

import android.os.Bundle;
import android.widget.EditText;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.contract.IChangePasswordContract;
import com.midelia.zhwy.mvp.login.dagger.ChangePasswordModule;
import com.midelia.zhwy.mvp.login.dagger.DaggerChangePasswordComponent;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IChangePasswordPresenter;
import com.midelia.zhwy.widget.CleanPassWordsDialog;

import javax.inject.Inject;

/**
 * Old and new password; after the user confirms, the presenter changes the password.
 */
public class ChangePasswordActivity extends ToolbarActivity implements IChangePasswordContract {

    @Inject
    IChangePasswordPresenter presenter;

    private EditText oldPassword;
    private EditText newPassword;

    public ChangePasswordActivity() {
        // Injection in the constructor means presenter is already set when ToolbarActivity's
        // onCreate asks providePresenter for it.
        DaggerChangePasswordComponent.builder()
                .changePasswordModule(ChangePasswordModule.getInstant(this)).build().inject(this);
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改密码");
        oldPassword = (EditText) findViewById(R.id.edit_old_password);
        newPassword = (EditText) findViewById(R.id.edit_new_password);
        // The fields are not checked here; after confirm, empty fields reach the presenter as
        // empty strings.
        findViewById(R.id.img_sub).setOnClickListener(v -> {
            CleanPassWordsDialog dialog = new CleanPassWordsDialog(this, "确定修改密码吗?");
            // The method reference means confirm runs only when the dialog invokes callBack.
            dialog.callBack = this::confirm;
            dialog.show();
        });
    }

    @Override
    public void confirm() {
        // Both values are trimmed, so a password made only of spaces is sent as an empty string.
        presenter.changePassword(oldPassword.getText().toString().trim(), newPassword.getText().toString().trim());
    }
}
