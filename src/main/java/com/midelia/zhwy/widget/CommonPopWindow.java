/*
 * Wraps PopupWindow with a Builder that collects settings, inflates one layout and lets the caller
 * wire its child views before the window exists. Showing through showAtLocation lowers the host
 * Activity window's alpha to the chosen level, and any dismissal sets it back to 1. Dimming works
 * only when the Builder's context is an Activity; with any other context the pop-up still shows,
 * undimmed. Calls must run in order: Builder setters, then create, then showAtLocation.
 */
package com.midelia.zhwy.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A pop-up of one layout, built with its Builder: the caller fills the layout's views through
 * ViewInterface, and the window behind is dimmed to the given level while it shows.
 */
public class CommonPopWindow extends PopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private final Context mContext;
    private final float mBackGroundLevel;

    private CommonPopWindow(Builder b, View view) {
        // The last argument makes the pop-up focusable; width and height stay 0 unless
        // setWidthAndHeight was called.
        super(view, b.width, b.height, true);
        mContext = b.context;
        mBackGroundLevel = b.level;
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(b.outsideTouchable);
        // Dismissal always restores full opacity, even if the pop-up was shown by a route other
        // than showAtLocation and never dimmed.
        setOnDismissListener(() -> dim(1f));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The host window is dimmed before the pop-up appears; a level of 0.5 halves its alpha,
        // and the default level of 1 leaves it unchanged.
        dim(mBackGroundLevel);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void dim(float alpha) {
        // Only an Activity has a window to change, so other contexts skip dimming without any
        // error.
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    public static class Builder {
        private final Context context;
        private int layoutResId, width, height;
        private float level = 1f;
        private boolean outsideTouchable;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.level = level;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public CommonPopWindow create() {
            // setView must have been called first, since layoutResId is otherwise 0; the view is
            // inflated without a parent and handed to the listener before the window is built
            // around it.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            if (listener != null) {
                listener.getChildView(view, layoutResId);
            }
            return new CommonPopWindow(this, view);
        }
    }
}
