package com.midelia.zhwy.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.midelia.zhwy.R;

/**
 * Warns that the door lock reports an abnormal state (push LOCK_WARN).
 */
public class FingerprintLockActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_lock);
    }
}
