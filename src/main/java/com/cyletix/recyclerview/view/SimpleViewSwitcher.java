package com.cyletix.recyclerview.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one view at a time; setView shows the given view in place of the one it held.
 */
public class SimpleViewSwitcher extends FrameLayout {

    public SimpleViewSwitcher(Context context) {
        super(context);
    }

    public void setView(View view) {
        removeAllViews();
        addView(view);
    }
}
