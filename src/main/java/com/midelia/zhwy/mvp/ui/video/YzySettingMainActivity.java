/*
 * Reads the SmarthDevice passed in by YzyMainActivity and fills in the title and uid text. Without
 * the extra, both fields keep their layout text. The back icon just finishes the screen.
 */
package com.midelia.zhwy.mvp.ui.video;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.youzaiyunsdk.twoway.bean.SmarthDevice;

/**
 * Settings of a YZY camera, opened from YzyMainActivity with the camera in DEVICE_INFO: shows the
 * camera's name and uid.
 */
public class YzySettingMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yzy_setting_main);
        // getSerializableExtra gives null when the extra is missing, which the check below
        // handles.
        SmarthDevice device = (SmarthDevice) getIntent().getSerializableExtra(YzyMainActivity.DEVICE_INFO);
        if (device != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(device.getName());
            ((TextView) findViewById(R.id.tv_uid)).setText(device.getProduct_uid());
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
