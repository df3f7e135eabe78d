/*
 * Builds a fixed-height blue title bar in code: a clickable text on the left, a title centred on
 * the bar, and a row of icon buttons on the right that addAction fills. The constructor adds the
 * three children in that order, and each later call changes one of them. setImmersive can push the
 * content down by the status bar height.
 */
package com.example.administrator.hefenqiad.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.hefenqiad.R;

/**
 * 标题栏：左侧文字按钮，居中标题，右侧图标按钮
 */
public class TitleBar extends RelativeLayout {
    /**
     * Converted through dp in the constructor, so 48 becomes 96 pixels at density 2.
     */
    private static final int BAR_HEIGHT_DP = 48;

    private final TextView mLeftText;
    private final TextView mTitleView;
    private final LinearLayout mRightLayout;
    private final int mBarHeight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.cblue));
        // Computed before the children, since their layout params reuse it.
        mBarHeight = dp(BAR_HEIGHT_DP);

        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(dp(12), 0, dp(12), 0);
        mLeftText.setTextColor(Color.WHITE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, mBarHeight);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        // Child order matters: the left text is 0, the title 1 and the right row 2, and
        // AppHarness.rightButton reads child 2.
        addView(mLeftText, leftParams);

        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        // The size is in sp; no text colour is set, so callers such as GuanYuActivity set it.
        mTitleView.setTextSize(18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, mBarHeight);
        // Centred on the whole bar, not between the side views.
        titleParams.addRule(CENTER_HORIZONTAL);
        addView(mTitleView, titleParams);

        mRightLayout = new LinearLayout(context);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, mBarHeight);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightLayout, rightParams);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    public void setTitleSize(float size) {
        mTitleView.setTextSize(size);
    }

    /**
     * 沉浸式时内容画在状态栏下方，标题栏顶部留出状态栏的高度
     */
    public void setImmersive(boolean immersive) {
        int statusBarHeight = 0;
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The lookup gives 0 when the platform has no such dimension, and the top padding then
        // stays 0.
        if (immersive && resId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        }
        // Replaces all padding, so left, right and bottom become 0, and calling with false removes
        // the top inset again.
        setPadding(0, statusBarHeight, 0, 0);
    }

    public void setLeftText(CharSequence text) {
        mLeftText.setText(text);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    /**
     * Each call appends one icon to the right-hand row after the earlier ones and returns it, so
     * the caller can change it.
     */
    public View addAction(final RightButtonAction action) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(action.mDrawable);
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        mRightLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, mBarHeight));
        return view;
    }

    /**
     * 右侧图标按钮，点击时调用 performAction
     */
    public static abstract class RightButtonAction {
        /**
         * A drawable resource id, read by addAction for the icon.
         */
        private final int mDrawable;

        public RightButtonAction(int drawable) {
            mDrawable = drawable;
        }

        public abstract void performAction(View view);
    }
}
