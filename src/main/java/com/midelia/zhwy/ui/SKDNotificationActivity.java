package com.midelia.zhwy.ui;

import com.midelia.zhwy.ui.base.CommonWebActivity;

/**
 * The page of a pushed message in the shunkangda flavour.
 */
public class SKDNotificationActivity extends CommonWebActivity {
}
