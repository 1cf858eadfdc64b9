/*
 * Built with the text to show and a theme, and the callback can be set any time before a button is
 * pressed. onCreate inflates the layout, sets the text and wires both buttons. Each button
 * dismisses the dialog first and then calls its callback method; with no callback a press only
 * closes the dialog.
 */
package com.midelia.zhwy.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.midelia.zhwy.R;

/**
 * Shows an alarm message: cancel, or check it on its page.
 */
public class AlarmDialog extends Dialog {

    public interface PressCallback {
        void onPressCancel();

        void onPressCheck();
    }

    private final String content;
    /**
     * Not final: it is set after construction and read on each press, so setting it after show()
     * still takes effect.
     */
    private PressCallback callback;

    public AlarmDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.content = content;
    }

    public void setButtonCallback(PressCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alarm);
        ((TextView) findViewById(R.id.tv_alarm_content)).setText(content);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onPressCancel();
        });
        findViewById(R.id.btn_check).setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onPressCheck();
        });
    }
}
