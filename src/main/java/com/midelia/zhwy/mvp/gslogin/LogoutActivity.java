/*
 * Sign-out notice screen. enter starts it from any Context and passes the message as the extra
 * "msg", and onCreate shows that text in tv_logout_msg. The OK button and the back key both call
 * resetToLogin.
 */
package com.midelia.zhwy.mvp.gslogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.ui.base.ToolbarActivity;

/**
 * Tells the user why they are signed out (the account signed in elsewhere); OK signs out here and
 * opens the sign-in screen.
 */
public class LogoutActivity extends ToolbarActivity {

    public static void enter(Context context, String msg) {
        Intent intent = new Intent(context, LogoutActivity.class);
        intent.putExtra("msg", msg);
        // FLAG_ACTIVITY_NEW_TASK is required when enter is given a non-Activity Context, such as
        // the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_logout;
    }

    @Override
    public boolean isNeedLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("下线通知");
        ((TextView) findViewById(R.id.tv_logout_msg)).setText(getIntent().getStringExtra("msg"));
        findViewById(R.id.btn_logout_ok).setOnClickListener(v -> resetToLogin());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back runs resetToLogin instead of just closing
        // this screen.
        resetToLogin();
    }
}
