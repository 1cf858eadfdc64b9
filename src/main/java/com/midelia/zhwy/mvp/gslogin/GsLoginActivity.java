/*
 * Sign-in screen that keeps LoginActivity's flow and swaps in its own pieces: the presenter, the
 * register and forgot-password screens, and the code-check screen. injectPresenter both injects
 * and returns the presenter, so the field cannot be read before that call.
 */
package com.midelia.zhwy.mvp.gslogin;

import android.content.Intent;
import android.widget.EditText;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.gslogin.dagger.DaggerGsLoginComponent;
import com.midelia.zhwy.mvp.login.LoginActivity;
import com.midelia.zhwy.mvp.login.dagger.LoginModule;
import com.midelia.zhwy.mvp.presenter.ILoginPresenter;

import javax.inject.Inject;

/**
 * The sign-in screen that every sign-out returns to; it is LoginActivity injected through its own
 * component.
 */
public class GsLoginActivity extends LoginActivity {

    @Inject
    ILoginPresenter loginPresenter;

    @Override
    protected ILoginPresenter injectPresenter() {
        // Injection happens in this method, not in a constructor, so loginPresenter stays null
        // until this method runs.
        DaggerGsLoginComponent.builder().loginModule(LoginModule.getInstant(this)).build().inject(this);
        return loginPresenter;
    }

    @Override
    protected Class<?> registerScreen() {
        return GsRegisterActivity.class;
    }

    @Override
    protected Class<?> forgotPasswordScreen() {
        return GsForgotPsdActivity.class;
    }

    /** GsVerityActivity answers result 1 with the code as "verity", which signs in again. */
    @Override
    public void startCheckActivity() {
        Intent intent = new Intent(this, GsVerityActivity.class);
        // Reads edit_phone from the inherited layout when the screen is launched. The trimmed
        // number goes to GsVerityActivity under the key "phone".
        intent.putExtra("phone", ((EditText) findViewById(R.id.edit_phone)).getText().toString().trim());
        startActivityForResult(intent, 0);
    }
}
