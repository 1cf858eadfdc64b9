/*
 * Wraps an AlertDialog rather than extending it: the setters only store options, and show applies
 * them. Button handlers are replaced after the dialog is shown, because only then do its buttons
 * exist. Each handler closes the dialog and then calls the matching listener if one is set.
 * Listeners are read at click time, but the text colour is applied once, inside show, so it must
 * be set before show is called.
 */
package com.midelia.zhwy.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * A confirm dialog with a message, an OK and a cancel button.
 */
public class UIDialog {

    public interface OnPositiveClickListener {
        void onClick(View v);
    }

    public interface OnNegativeClickListener {
        void onClick(View v);
    }

    private final AlertDialog dialog;
    private int positiveTextColor;
    private OnPositiveClickListener positiveListener;
    private OnNegativeClickListener negativeListener;

    public UIDialog(Context context, String message) {
        // The builder gets null listeners; the real click handling is installed in show.
        dialog = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public UIDialog setPositiveButtonTextColor(int color) {
        positiveTextColor = color;
        return this;
    }

    public UIDialog setOnPositiveClickListener(OnPositiveClickListener listener) {
        positiveListener = listener;
        return this;
    }

    public UIDialog setOnNegativeClickListener(OnNegativeClickListener listener) {
        negativeListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // 0 means no colour was set, so a colour value of 0 is never applied.
        if (positiveTextColor != 0) {
            positive.setTextColor(positiveTextColor);
        }
        positive.setOnClickListener(v -> {
            dialog.dismiss();
            if (positiveListener != null) positiveListener.onClick(v);
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
            dialog.dismiss();
            if (negativeListener != null) negativeListener.onClick(v);
        });
    }
}
