/*
 * Inflates its layout into itself, then finds the title and action views once and keeps them. Back
 * finishes the host only when the context is an Activity; with any other context, such as a
 * wrapped one, back does nothing. The action view has no click handler until
 * setOnBackTitleListener is called.
 */
package com.midelia.zhwy.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelia.zhwy.R;

/**
 * A title bar: back (closes the screen), a title and an action of an icon and/or text reported to
 * the listener.
 */
public class BackTitleBar extends LinearLayout {

    /** Override what the screen needs. */
    public static class OnBackTitleListener {
        public void onActionTextClick(BackTitleBar titleBar, TextView tvAction) {
        }
    }

    private final TextView mTitle;
    private final TextView mAction;

    public BackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_back_title_bar, this, true);
        mTitle = (TextView) findViewById(R.id.tv_bar_title);
        mAction = (TextView) findViewById(R.id.tv_bar_action);
        findViewById(R.id.tv_bar_back).setOnClickListener(v -> {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    public void setOnBackTitleListener(OnBackTitleListener listener) {
        // Replaces any earlier listener. A null listener is accepted here and throws
        // NullPointerException only when the action is clicked.
        mAction.setOnClickListener(v -> listener.onActionTextClick(this, mAction));
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setActionIcon(int iconRes, int textRes) {
        // Looks up the string resource, then hands over to the text version.
        setActionIcon(iconRes, getContext().getString(textRes));
    }

    public void setActionIcon(int iconRes, String text) {
        // Puts the icon to the left of the text; the zeros leave the other sides empty, and an
        // icon of 0 clears the left side too.
        mAction.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        mAction.setText(text);
    }
}
