/*
 * On create it only sets its window title and loads no layout.
 */
package com.midelia.zhwy.modules.config.gatewayconfig;

import android.app.Activity;
import android.os.Bundle;

/**
 * First step of configuring a gateway, opened by a page with viewCode gatewayConfig.
 */
public class GateWayConfigOneActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("网关配置");
    }
}
