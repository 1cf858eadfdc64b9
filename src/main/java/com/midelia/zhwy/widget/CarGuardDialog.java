/*
 * Built with the plate text and a theme; onCreate shows the plate and wires both buttons to the
 * callback. These buttons do not dismiss the dialog, so the callback has to close it. With no
 * callback set, the buttons do nothing.
 */
package com.midelia.zhwy.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.midelia.zhwy.R;

/**
 * Asks whether to open the parking barrier for a car plate: ignore or open.
 */
public class CarGuardDialog extends Dialog {

    public interface PressCallback {
        void onPressIgnore();

        void onPressOpen();
    }

    private final String license;
    private PressCallback callback;

    /**
     * The arguments come plate first, then theme, the reverse of AlarmDialog's theme-then-text
     * order.
     */
    public CarGuardDialog(Context context, String license, int themeResId) {
        super(context, themeResId);
        this.license = license;
    }

    public void setButtonCallback(PressCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_guard);
        ((TextView) findViewById(R.id.tv_license)).setText(license);
        findViewById(R.id.btn_ignore).setOnClickListener(v -> {
            if (callback != null) callback.onPressIgnore();
        });
        findViewById(R.id.btn_open).setOnClickListener(v -> {
            if (callback != null) callback.onPressOpen();
        });
    }
}
