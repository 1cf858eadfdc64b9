/*
 * A static help screen for a camera that has gone offline. The layout supplies the content,
 * onCreate binds the toolbar views and sets the screen title, and canBack returns true so the
 * screen is marked as one the user can leave by going back.
 */
package com.midelia.zhwy.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.midelia.zhwy.R;
import com.midelia.zhwy.ui.base.ToolbarActivity;

/**
 * 备注：摄像头离线帮助页面
 */
public class CameradisconnectHelpAct extends ToolbarActivity {
    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cameraoffline_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("设备离线帮助");
    }

    @Override
    public boolean canBack() {
        return true;
    }


}
