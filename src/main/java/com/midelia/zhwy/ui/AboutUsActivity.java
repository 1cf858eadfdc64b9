/*
 * Shows the about screen under the shared toolbar. It binds the logo and name views, sets the page
 * title, and writes the app label followed by a fixed version string into the name view. Back
 * navigation is turned on.
 */
package com.midelia.zhwy.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.midelia.zhwy.R;
import com.midelia.zhwy.ui.base.ToolbarActivity;

/**
 * 关于我们
 */

public class AboutUsActivity extends ToolbarActivity {
    @Bind(R.id.iv_logo)
    ImageView mIvLogo;
    @Bind(R.id.tv_name)
    TextView tv_name;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("关于我们");
        tv_name.setText(getResources().getString(R.string.app_label)+ "1.0.7");
    }

    @Override
    public boolean canBack() {
        return true;
    }
}
