/*
 * Shows a dialog that cannot be dismissed for the license plate passed in the intent, and lets the
 * user either ignore it or open the barrier for that plate. Ignoring records a false door-guard
 * status and finishes at once. Opening sends an access request for the logged-in user and the
 * plate, and finishes only after the server confirms success.
 */
package com.midelia.zhwy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.midelia.lib.bell.DoorGuardStatus;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.Toasts;
import com.midelia.zhwy.widget.CarGuardDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 沉浸式车牌识别
 */

public class TranslucentParkingLotActivity extends AppCompatActivity {

    public static final String LICENSE = "NLICENSE";
    private CarGuardDialog openDoorDialog;
    private CarGuardDialog.PressCallback callback;
    private int notifyId = 0;
    private String userid = "";
    private String license = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // This is null if the extra is absent, and it is passed unchanged to both the dialog and
        // the access request.
        license = intent.getStringExtra(LICENSE);
        userid = PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();
        callback = new CarGuardDialog.PressCallback() {
            @Override
            public void onPressIgnore() {
                DoorGuardStatus.getInstance().setDoorGuardStatus(false);
                finish();
            }

            @Override
            public void onPressOpen() {
                // The request runs on an io thread and its result arrives on the main thread,
                // where finish and toasts can run.
                SelrorelFactory.getsParkinglotApiSingleton().saveAccessLock(userid,license,"1")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> {
                                    if (data.isSuccess()) {
                                        // Only isSuccess together with code DataValue.SUCCESS and
                                        // desc "success" counts as opened. Any other successful
                                        // response leaves the dialog up with no message.
                                        if (data.getCode().equals(DataValue.SUCCESS) && data.getDesc().equals("success")) {
                                            DoorGuardStatus.getInstance().setDoorGuardStatus(true);
                                            finish();
                                        }

                                    } else {
                                        Log.d("TranslucentTextActivity", "=" + data.getDesc());
                                    }
                                },
                                err -> {
                                    err.printStackTrace();
                                    Toasts.showShort("网络出错，请检查网络！");
                                }
                        );
            }
        };
        openDoorDialog = new CarGuardDialog(this, license, R.style.dialog);
        openDoorDialog.setButtonCallback(callback);
        openDoorDialog.setCanceledOnTouchOutside(false);
        // With both cancel paths disabled, back presses and outside taps cannot dismiss the
        // dialog, and the screen ends through the callbacks' finish calls.
        openDoorDialog.setCancelable(false);
        openDoorDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
