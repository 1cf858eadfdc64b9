package com.midelia.zhwy.ui;

import com.midelia.zhwy.ui.base.CommonWebActivity;

/**
 * The page of a pushed message in the gswl flavour.
 */
public class GSWLNotifcationActivity extends CommonWebActivity {
}
