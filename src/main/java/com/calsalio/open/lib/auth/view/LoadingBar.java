/*
 * Text view that paints a filled bar from the left edge over its text, as wide as the progress
 * share of the view. A value below 7 is not stored; it starts a 70 ms tick that adds one to the
 * field and feeds it back, so the bar creeps up to 7. Any value of 7 or more cancels pending ticks
 * and is drawn as given.
 */
package com.calsalio.open.lib.auth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class LoadingBar extends AppCompatTextView {
    private int progress;
    private static final int MAX_PROGRESS = 100;
    private int color;

    private Paint paint;

    private Handler handler;

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            progress += 1;
            setProgress(progress);
        }
    };

    public LoadingBar(Context context) {
        super(context);
        init(context);
    }

    public LoadingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Handler() binds to the looper of the constructing thread, so the view must be built on a
        // looper thread such as the UI thread.
        handler = new Handler();
        paint = new Paint();
        resetColor();

    }

    public void resetColor() {
        color = 0xFF4D90FE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first, so the bar is painted on top of it.
        super.onDraw(canvas);

        paint.setColor(color);
        canvas.drawRect(getRect(), paint);
    }

    private Rect getRect() {
        // The left offsets cancel out, leaving width * progress / 100 in integer maths: a 400 px
        // wide view at progress 25 gives a 100 px bar.
        return new Rect(0, 0, getLeft() + (getRight() - getLeft()) * progress / MAX_PROGRESS - getLeft(), getBottom() - getTop());
    }

    public void setProgress(int progress) {
        if (progress < 7) {
            handler.postDelayed(progressRunnable, 70);
        } else {
            handler.removeCallbacks(progressRunnable);

            this.progress = progress;
        }

        invalidate();
    }
}
