/*
 * Shows a morning-call reminder dialog for the call whose id is in the JSON text passed in the
 * CONTENT extra. onCreate reads the id, fetches the full call and shows a non-cancelable
 * MoriningCallRemindDialog whose delay and cancel buttons both finish the activity. If the call
 * has a scene id, it also triggers that scene for the call's customer. The activity finishes at
 * once when there is no intent, the extra is empty or the JSON holds no id.
 */
package com.midelia.zhwy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.Toasts;
import com.midelia.zhwy.widget.MoriningCallRemindDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoriningCallWindowActivity extends AppCompatActivity {

    /**
     * Extra key under which the caller passes the JSON text.
     */
    public static final String CONTENT = "CONTENT";
    private String content = "";
    private String moringcallId = "";
    private MoriningCallRemindDialog mMoriningCallRemindDialog;
    private MoriningCallRemindDialog.PressCallback callback;
    /**
     * Set from the fetched call, then read for its scene id and the customer's global id.
     */
    private MorningCallVo mMoriningCallBean;
    private String TAG = MoriningCallWindowActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            content = intent.getStringExtra(CONTENT);
            // TextUtils.isEmpty treats both null and "" as empty, so a missing extra also ends the
            // activity.
            if(TextUtils.isEmpty(content)){
                finish();
                return;
            } else {
                // 内容解析
                try {
                    // Without an id there is nothing to fetch, so the activity ends here.
                    if (Beans.getValueFromJson(content, "id") == null) {
                        finish();
                        return;
                    }
                    moringcallId = Beans.getValueFromJson(content, "id").getAsString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 后续的返回
                callback = new MoriningCallRemindDialog.PressCallback() {

                    @Override
                    public void onPressDelay() {
                        finish();
                    }

                    @Override
                    public void onPressCancel() {
                        finish();
                    }
                };

                SelrorelFactory.getBasicCommonApiSingleton()
                        .getMorningCallById(moringcallId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((value) -> {
                            // The dialog opens only when the reply succeeds, its code equals
                            // DataValue.SUCCESS and it carries data; otherwise nothing is shown.
                            if (value.isSuccess()) {
                                if (DataValue.SUCCESS.equals(value.getCode())) {
                                    if (value.getData() != null) {
                                        mMoriningCallBean = value.getData();
                                        // 展示对话框
                                        mMoriningCallRemindDialog = new MoriningCallRemindDialog(this, R.style.dialog, value.getData());
                                        mMoriningCallRemindDialog.setButtonCallback(callback);
                                        mMoriningCallRemindDialog.setCanceledOnTouchOutside(false);
                                        mMoriningCallRemindDialog.setCancelable(false);
                                        mMoriningCallRemindDialog.show();
                                        // 执行场景
                                        if (!TextUtils.isEmpty(mMoriningCallBean.getSceneId())){
                                            SelrorelFactory.getsTvboxApiSingleton()
                                                    .triggerScene(Long.valueOf(mMoriningCallBean.getSceneId()), mMoriningCallBean.getCustGlobalId())
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe((data)->{
                                                        // A toast confirms the scene only for a success
                                                        // reply whose code is SUCCESS; errors are only
                                                        // printed.
                                                        if (data.isSuccess() && DataValue.SUCCESS.equals(data.getCode())){//成功
                                                            Toasts.showShort("成功执行场景！");
                                                        }
                                                    },(err)->{
                                                        err.printStackTrace();
                                                    });
                                        }
                                    }

                                }
                            }
                        }, (err) -> {
                            err.printStackTrace();
                        });

            }

        }
    }
}
