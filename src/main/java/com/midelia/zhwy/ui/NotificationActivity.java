/*
 * Writes "0" under the logged-in user's mobile + "displayAlarmDialog" in the UPLOAD_STATUS
 * preferences while this web screen is created, and writes "1" back when it is destroyed. These
 * are the same preferences the message settings use. Without a CustLoginVo the key is just
 * "displayAlarmDialog".
 */
package com.midelia.zhwy.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.midelia.zhwy.ui.base.CommonWebActivity;
import com.midelia.zhwy.util.PreferencesProvider;

public class NotificationActivity extends CommonWebActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = this.getSharedPreferences(
                "UPLOAD_STATUS", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        CustLoginVo custLoginVo = PreferencesProvider.getUserInfo().getCustLoginVo();
        et.putString((custLoginVo!=null?custLoginVo.getMobile():"")+"displayAlarmDialog", "0");
        et.commit();
    }

    @Override
    protected void onDestroy() {
        // The flag is written before super.onDestroy, so it is restored as the screen is torn
        // down.
        SharedPreferences sp = this.getSharedPreferences(
                "UPLOAD_STATUS", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        CustLoginVo custLoginVo = PreferencesProvider.getUserInfo().getCustLoginVo();
        et.putString((custLoginVo!=null?custLoginVo.getMobile():"")+"displayAlarmDialog", "1");
        et.commit();
        super.onDestroy();
    }
}
