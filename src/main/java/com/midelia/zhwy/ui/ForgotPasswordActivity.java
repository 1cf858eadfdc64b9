/*
 * Reuses GetForgetPwdVerityActivity entirely and only presets its mobile from the caller.
 */
package com.midelia.zhwy.ui;

import android.os.Bundle;

import com.midelia.zhwy.mvp.login.GetForgetPwdVerityActivity;

/**
 * The forgotten-password screen of the older sign-in, with the phone from the extra "Phone".
 */
public class ForgotPasswordActivity extends GetForgetPwdVerityActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra passes null to setMobile.
        setMobile(getIntent().getStringExtra("Phone"));
    }
}
