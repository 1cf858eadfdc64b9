/*
 * A doorbell dialog that titles itself with the device name and reports which of its two buttons
 * was pressed.
 */
package com.midelia.lib.bell;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.midelia.zhwy.R;

/**
 * Someone rings at the door: look at the door camera or ignore it.
 */
public class OpenDoorDialog extends Dialog {

    /**
     * Told the user's choice after the dialog has closed.
     */
    public interface PressCallback {
        void onPressIgnore();

        void onPressOpen();
    }

    private final String mName;
    /**
     * Optional; with no callback set, the buttons only dismiss the dialog.
     */
    private PressCallback mCallback;

    public OpenDoorDialog(Context context, String name) {
        super(context);
        mName = name;
    }

    public void setButtonCallback(PressCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title joins the name and the text, so a null name shows as "null".
        setContentView(R.layout.dialog_open_door);
        ((TextView) findViewById(R.id.tv_title)).setText(mName + " 有人按门铃");
        findViewById(R.id.btn_ignore).setOnClickListener(v -> {
            // Dismissed first, so the dialog is already closed when the callback runs.
            dismiss();
            if (mCallback != null) mCallback.onPressIgnore();
        });
        findViewById(R.id.btn_open).setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) mCallback.onPressOpen();
        });
    }
}
