/*
 * A themed Dialog that fills its layout from the MorningCallVo given at construction once the
 * dialog is created, joining the optional tip fields into one block. Each button closes the dialog
 * first and then tells the PressCallback which button was pressed; with no callback set, the
 * buttons only close it.
 */
package com.midelia.zhwy.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;

/**
 * The ringing morning call: its title, time and tips, with delay and close.
 */
public class MoriningCallRemindDialog extends Dialog {

    public interface PressCallback {
        void onPressDelay();

        void onPressCancel();
    }

    private final MorningCallVo call;
    private PressCallback callback;

    /**
     * call must not be null: onCreate reads its fields without a check.
     */
    public MoriningCallRemindDialog(Context context, int themeResId, MorningCallVo call) {
        super(context, themeResId);
        this.call = call;
    }

    public void setButtonCallback(PressCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_morning_call_remind);
        ((TextView) findViewById(R.id.tv_title)).setText(call.getTitle());
        ((TextView) findViewById(R.id.tv_timing)).setText(call.getTiming());
        // Null or empty tips are skipped and the rest are joined with line breaks. With only
        // weather and memo set, the text is the weather, a newline, then the memo; with none set,
        // the tips view is empty.
        StringBuilder tips = new StringBuilder();
        for (String tip : new String[]{call.getWeather(), call.getTemperatureInfo(), call.getHealthTip(), call.getMemo()}) {
            if (tip != null && !tip.isEmpty()) {
                tips.append(tips.length() > 0 ? "\n" : "").append(tip);
            }
        }
        ((TextView) findViewById(R.id.tv_tips)).setText(tips);
        findViewById(R.id.btn_delay).setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onPressDelay();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onPressCancel();
        });
    }
}
