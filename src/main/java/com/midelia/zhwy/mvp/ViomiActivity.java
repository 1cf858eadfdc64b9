/*
 * A bare platform Activity with no layout or presenter; its only work is setting the window title.
 */
package com.midelia.zhwy.mvp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The Viomi (云米) appliances screen a page opens with viewCode cloudRice.
 */
public class ViomiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("云米");
    }
}
