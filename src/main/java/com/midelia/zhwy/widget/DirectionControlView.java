/*
 * A touch pad view that draws a translucent circle and maps each press to one of four directions
 * by comparing the touch point with the view's centre. ACTION_DOWN picks and stores a direction
 * and reports its down event; ACTION_UP or ACTION_CANCEL reports the up event for that stored
 * direction and clears it, so every reported down gets an up of the same direction. Moving the
 * finger never changes the stored direction.
 */
package com.midelia.zhwy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pan and tilt pad: a press on the left, right, upper or lower part reports that direction down,
 * and lifting the finger reports the same direction up.
 */
public class DirectionControlView extends View {

    public interface DirectionControlListener {
        void leftSlideUp();

        void rightSlideUp();

        void upSlideUp();

        void downSlideUp();

        void leftSlideDown();

        void rightSlideDown();

        void upSlideDown();

        void downSlideDown();
    }

    private static final int LEFT = 0, RIGHT = 1, UP = 2, DOWN = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DirectionControlListener listener;
    /**
     * The direction chosen at the last ACTION_DOWN, or -1 while no press is in progress.
     */
    private int pressed = -1;

    public DirectionControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(90, 255, 255, 255));
    }

    public void setControlStateListener(DirectionControlListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, so the circle fits a non-square view; on a 300 by
        // 200 view it is 100.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }

    /** The part of the pad a point falls in, by its larger offset from the centre. */
    private int direction(float x, float y) {
        // On a 200 by 200 view, a touch at (150, 60) gives dx 50 and dy -40, so RIGHT; a touch at
        // (120, 20) gives dx 20 and dy -80, so UP.
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        // Ties go to the horizontal axis: equal offsets count as LEFT or RIGHT, and the exact
        // centre counts as RIGHT.
        if (Math.abs(dx) >= Math.abs(dy)) {
            return dx < 0 ? LEFT : RIGHT;
        }
        return dy < 0 ? UP : DOWN;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener, the event is left to View's own handling instead of being consumed.
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The final else reports DOWN, the only value left once LEFT, RIGHT and UP fail to
                // match.
                pressed = direction(event.getX(), event.getY());
                if (pressed == LEFT) listener.leftSlideDown();
                else if (pressed == RIGHT) listener.rightSlideDown();
                else if (pressed == UP) listener.upSlideDown();
                else listener.downSlideDown();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Here every value is tested, so an up that arrives while pressed is -1 reports
                // nothing.
                if (pressed == LEFT) listener.leftSlideUp();
                else if (pressed == RIGHT) listener.rightSlideUp();
                else if (pressed == UP) listener.upSlideUp();
                else if (pressed == DOWN) listener.downSlideUp();
                pressed = -1;
                return true;
            // Moves and other actions are consumed without reporting anything.
            default:
                return true;
        }
    }
}
