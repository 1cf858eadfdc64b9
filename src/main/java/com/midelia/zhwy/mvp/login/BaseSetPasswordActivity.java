/*
 * Base for the set-password screens. Subclasses supply the presenter, which must be an
 * ISetPasswordPresenter, and this class wires the password field and the submit button. A click
 * sends phone, password and code, in that order, to setPassword. startNextActivity opens the given
 * screen and finishes this one.
 */
package com.midelia.zhwy.mvp.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.contract.ISetPasswordContract;
import com.midelia.zhwy.mvp.presenter.ISetPasswordPresenter;
import com.midelia.zhwy.mvp.presenter.IHandleVerityPresenter;

/**
 * Password screen after the code: submits the phone and code from the intent (extras "phone" and
 * "code") with the typed password. Submit is enabled only while the password is not blank.
 */
public abstract class BaseSetPasswordActivity extends ToolbarActivity implements ISetPasswordContract {

    protected EditText edit_password;
    protected Button btn_submit;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_set_password;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        edit_password = (EditText) findViewById(R.id.edit_password);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        edit_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled only when the text has a non-space character; for example, "  " trims to
                // length 0 and disables the button. Until the first edit, the button keeps
                // whatever state the layout gives it.
                btn_submit.setEnabled(s.toString().trim().length() > 0);
            }
        });
        // The extras are read at click time; if either one is absent, setPassword receives null
        // for it.
        btn_submit.setOnClickListener(v -> ((ISetPasswordPresenter) providePresenter()).setPassword(
                getIntent().getStringExtra(IHandleVerityPresenter.EXTRA_PHONE), getPassword(),
                getIntent().getStringExtra(IHandleVerityPresenter.EXTRA_CODE)));
    }

    @Override
    public String getPassword() {
        // Leading and trailing spaces are stripped, so " ab " is submitted as "ab".
        return edit_password.getText().toString().trim();
    }

    @Override
    public void startNextActivity(Intent intent) {
        startActivity(intent);
        // finish removes this screen, so back from the next screen does not return here.
        finish();
    }
}
