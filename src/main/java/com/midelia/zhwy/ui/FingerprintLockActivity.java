/*
 * Shows the layout's warning text, replaced by the pushed CONTENT extra when one is given.
 */
package com.midelia.zhwy.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

import com.midelia.zhwy.R;

/**
 * Warns that the door lock reports an abnormal state (push LOCK_WARN): the pushed text in the extra
 * "CONTENT", or 门锁异常 without one.
 */
public class FingerprintLockActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_lock);
        String content = getIntent().getStringExtra("CONTENT");
        // Null and empty content both keep the layout's default text.
        if (!TextUtils.isEmpty(content)) {
            ((TextView) findViewById(R.id.tv_lock_warn)).setText(content);
        }
    }
}
