/*
 * Puts the same horizontal and vertical inset on every side of each item, and fills the band above
 * each child in the paint colour.
 */
package com.midelia.zhwy.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between grid items: a horizontal and a vertical space, painted in a colour.
 */
public class RecyclerviewItemDividerDeoration extends RecyclerView.ItemDecoration {

    private final int mHorizontal;
    private final int mVertical;
    private final Paint mPaint = new Paint();

    public RecyclerviewItemDividerDeoration(int horizontal, int vertical, int color) {
        mHorizontal = horizontal;
        mVertical = vertical;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every side gets the inset, so neighbours side by side sit 2×horizontal apart and stacked
        // ones sit 2×vertical apart. Example: 8 and 10 give gaps of 16 px and 20 px.
        outRect.set(mHorizontal, mVertical, mHorizontal, mVertical);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Paints only the band above each child, widened by the horizontal inset on both
            // sides; the other insets show the parent's background.
            c.drawRect(child.getLeft() - mHorizontal, child.getTop() - mVertical, child.getRight() + mHorizontal, child.getTop(), mPaint);
        }
    }
}
