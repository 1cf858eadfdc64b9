/*
 * Shows an alarm dialog for a pushed message and closes when the user answers it. onCreate reads
 * the message JSON from the content extra and closes at once if the intent, the text or the parsed
 * message is missing. Otherwise it shows a dialog that cannot be dismissed by the back key or an
 * outside touch. Cancel just closes the screen. Check first opens NotificationActivity with the
 * message's action, a web type, a full page url and the title.
 */
package com.midelia.zhwy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.midelia.zhwy.R;
import com.midelia.zhwy.util.ActionHelper;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.vo.GetuiMsgBean;
import com.midelia.zhwy.widget.AlarmDialog;

public class AlarmPopActivity extends AppCompatActivity {

    private static final String TAG = "AlarmPopActivity";
    private AlarmDialog mAlarmDialog;
    private AlarmDialog.PressCallback mPressCallback;

    private GetuiMsgBean msg;
    String content = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Intent intent = getIntent();
        if(intent == null) {
            finish();
            return;
        }

        content = intent.getStringExtra("content");
        if(TextUtils.isEmpty(content)) {
            finish();
            return;
        }
        msg = Beans.str2Bean(content, GetuiMsgBean.class);
        if(msg == null) {
            finish();
            return;
        }



        // Both buttons end with finish, so the activity lasts only as long as its dialog.
        mPressCallback = new AlarmDialog.PressCallback() {
            @Override
            public void onPressCancel() {
                finish();
            }

            @Override
            public void onPressCheck() {
                //跳转相关页面
                checkContent();
                finish();
            }
        };


        mAlarmDialog = new AlarmDialog(this, R.style.dialog,msg.getContent());
        mAlarmDialog.setButtonCallback(mPressCallback);
        mAlarmDialog.setCanceledOnTouchOutside(false);
        mAlarmDialog.setCancelable(false);
        mAlarmDialog.show();

    }

    private void checkContent() {
        Intent intent = new Intent(this, NotificationActivity.class);

        String action = msg.getAction();
        String title = msg.getTitle();
        // A missing title is passed on as an empty string.
        if(title == null) {
            title = "";
        }
        String url = msg.getPageUrl();
        // A null page url is taken as an empty path.
        if(url == null) {
            url = "";
        }
        // A url that does not start with http is treated as a path and prefixed with a host chosen
        // by the app_oemcode string. Any url starting with http is passed through unchanged.
        if(!url.startsWith("http")) {
            if("gswl".equals(getString(R.string.app_oemcode)))
                url = "https://gs.h5.example/gs-hybird/" + url;
            else
                url = "https://h5.example/zhwy-hybrid" + url;
        }

        intent.putExtra("action",action);
        // The type extra is the result of ActionHelper.WebType applied to the message action.
        String type = ActionHelper.WebType(action);
        intent.putExtra("type",type);
        intent.putExtra("url",url);
        intent.putExtra("title",title);

        startActivity(intent);


    }
}
