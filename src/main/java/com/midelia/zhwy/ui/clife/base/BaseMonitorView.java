/*
 * startToDrawCurve and stopToDrawCurve only flip drawing and invalidate. onDraw rebuilds one path
 * for each frame; while drawing, it advances phase and schedules the next frame itself. The
 * animation therefore stops at the first frame drawn after drawing goes false.
 */
package com.midelia.zhwy.ui.clife.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A live curve: while drawing it scrolls a wave across the view, redrawing every frame; stopped it
 * shows a flat line.
 */
public class BaseMonitorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean drawing;
    private int phase;

    public BaseMonitorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(0xFF4D90FE);
    }

    public void startToDrawCurve() {
        if (!drawing) {
            drawing = true;
            invalidate();
        }
    }

    public void stopToDrawCurve() {
        drawing = false;
        invalidate();
    }

    public boolean isDrawing() {
        return drawing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), mid = getHeight() / 2;
        path.reset();
        path.moveTo(0, mid);
        for (int x = 0; x <= w; x += 4) {
            // Places a point every 4 px. The amplitude is 60% of half the height, and one wave
            // spans 20·2π ≈ 126 px. Example: a height of 200 gives mid 100, so y runs from 40 to
            // 160.
            path.lineTo(x, drawing ? mid - (float) (mid * 0.6 * Math.sin((x + phase) / 20.0)) : mid);
        }
        canvas.drawPath(path, paint);
        if (drawing) {
            // Adding 4 to phase each frame shifts the wave left by one point spacing.
            phase += 4;
            postInvalidateOnAnimation();
        }
    }
}
