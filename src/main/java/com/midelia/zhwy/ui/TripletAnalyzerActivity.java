/*
 * Inflates the analyzer layout and titles the window with the launching intent's "type" extra,
 * passing on whatever the extra holds, null included.
 */
package com.midelia.zhwy.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.midelia.zhwy.R;

/**
 * The three-in-one analyzer's measuring screen for the extra "type" (血糖, 尿酸 or 总胆固醇).
 */
public class TripletAnalyzerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_triplet_analyzer);
        setTitle(getIntent().getStringExtra("type"));
    }
}
