/*
 * Draws light grey dividers between RecyclerView items: getItemOffsets reserves a strip after each
 * child, below it or to its right, and onDraw paints that strip starting at each child's edge.
 */
package com.example.administrator.hefenqiad.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：VERTICAL 时画在每行下方，HORIZONTAL 时画在每列右侧
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mOrientation;
    private final int mThickness;

    public DividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // About one pixel per dp and never below 1: density 2.625 rounds to 3, while density 0.4
        // rounds to 0 and is lifted to 1.
        mThickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        mPaint.setColor(Color.LTGRAY);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL, including an invalid value, is handled as
        // horizontal.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mThickness);
        } else {
            outRect.set(0, 0, mThickness, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, so dividers follow what is on screen; the last item
        // gets one too, since every child is covered.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + mThickness, mPaint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + mThickness,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
