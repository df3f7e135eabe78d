package com.cyletix.recyclerview.progressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A small loading indicator: a ring of dots in the indicator colour, one of them bright, turning
 * while the view is shown.
 */
public class AVLoadingIndicatorView extends View {
    private static final int DOTS = 8;
    private static final int SIZE_DP = 30;
    private static final long FRAME_MS = 100;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStep;

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public void setIndicatorColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * Chooses the indicator's style; this view has the one ring, so every id draws it.
     */
    public void setIndicatorId(int indicatorId) {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float dot = radius / 5f;
        int color = mPaint.getColor();
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            // The dot at mStep is opaque, the ones behind it fade out.
            int age = (mStep - i + DOTS) % DOTS;
            mPaint.setAlpha(255 - age * 200 / DOTS);
            canvas.drawCircle(getWidth() / 2f + (float) Math.cos(angle) * (radius - dot),
                    getHeight() / 2f + (float) Math.sin(angle) * (radius - dot), dot, mPaint);
        }
        mPaint.setColor(color);
        if (isShown()) {
            mStep = (mStep + 1) % DOTS;
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
