/*
 * On create it only sets its window title and loads no layout.
 */
package com.midelia.zhwy.modules.config.wificonfig;

import android.app.Activity;
import android.os.Bundle;

/**
 * First step of putting a smart socket on Wi-Fi, opened by a page with viewCode wifiConfiguration.
 */
public class SocketConfigWiFiOneAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("WiFi配置");
    }
}
