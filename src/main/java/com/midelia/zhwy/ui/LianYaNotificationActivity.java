package com.midelia.zhwy.ui;

import com.midelia.zhwy.ui.base.CommonWebActivity;

/**
 * 连雅项目记录通知消息
 */

public class LianYaNotificationActivity extends CommonWebActivity {
}
