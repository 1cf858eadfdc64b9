/*
 * Screen with old-password and new-password fields; its submit button hands both trimmed strings
 * to the injected presenter, which performs the change. Injection happens in the constructor
 * through the component, so presenter is set before any lifecycle callback runs. providePresenter
 * hands that same instance to the base class.
 */
package com.midelia.zhwy.mvp.gslogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.gslogin.contract.GsChangePsdContract;
import com.midelia.zhwy.mvp.gslogin.dagger.DaggerGsChangePasswordComponent;
import com.midelia.zhwy.mvp.gslogin.dagger.GsChangePasswordModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;

import javax.inject.Inject;

/**
 * Old and new password; submitting changes the password on the server.
 */
public class GsChangePasswordActivity extends ToolbarActivity implements GsChangePsdContract.BaseView {

    @Inject
    GsChangePsdContract.BasePresenter presenter;

    /**
     * Starts the screen with an Intent that carries no extras.
     */
    public static void enter(Context context) {
        context.startActivity(new Intent(context, GsChangePasswordActivity.class));
    }

    /**
     * Injects in the constructor rather than in onCreate, so presenter is already non-null when
     * onCreate and providePresenter run. The module receives this activity as its view.
     */
    public GsChangePasswordActivity() {
        DaggerGsChangePasswordComponent.builder()
                .gsChangePasswordModule(GsChangePasswordModule.getInstant(this)).build().inject(this);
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
        // The title is a fixed literal string, not a string resource.
        setTitle("修改密码");
        EditText oldPassword = (EditText) findViewById(R.id.edit_old_password);
        EditText newPassword = (EditText) findViewById(R.id.edit_new_password);
        // Text is read and trimmed at each click, not once in onCreate, so surrounding spaces are
        // dropped. An empty field reaches the presenter as an empty string, not null.
        findViewById(R.id.img_sub).setOnClickListener(v -> presenter.changePassword(
                oldPassword.getText().toString().trim(), newPassword.getText().toString().trim()));
    }
}
