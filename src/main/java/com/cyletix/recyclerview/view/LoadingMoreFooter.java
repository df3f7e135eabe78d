/*
 * Shows a centered row holding a loading indicator and a text label, used as a list footer, and
 * setState switches it between loading, hidden and no-more displays. Both constructors run
 * initView, which builds the indicator inside a SimpleViewSwitcher and then adds the label after
 * it. setProgressStyle later swaps the view held by that switcher. setState toggles the visibility
 * of the switcher and of the footer itself, and sets the label from string resources.
 */
package com.cyletix.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyletix.recyclerview.R;
import com.cyletix.recyclerview.progressindicator.AVLoadingIndicatorView;

public class LoadingMoreFooter extends LinearLayout {

    public final static int STATE_LOADING = 0;
    public final static int STATE_NORMAL = 1;
    public final static int STATE_NO_MORE = 2;

    private TextView loadingText;
    private SimpleViewSwitcher progressView;

    public LoadingMoreFooter(Context context) {
        super(context);

        initView();
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    /**
     * Adds the switcher first and the label second, so the label sits to the right of the
     * indicator in the row. Each call appends both children again.
     */
    public void initView() {
        setGravity(Gravity.CENTER);
        // Plain ViewGroup.LayoutParams make the footer as wide as its parent, so the CENTER
        // gravity places the indicator and label in the middle.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        progressView = new SimpleViewSwitcher(getContext());
        progressView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        AVLoadingIndicatorView progressBar = new AVLoadingIndicatorView(this.getContext());
        progressBar.setIndicatorColor(0xffb5b5b5);
        progressBar.setIndicatorId(22);
        progressView.setView(progressBar);

        addView(progressView);

        loadingText = new TextView(getContext());
        // This starting text stays only until setState replaces it with a string resource.
        loadingText.setText("正在加载...");

        LayoutParams loadingTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The left margin, read from a dimension resource, separates the label from the indicator.
        // getDimension returns a float, and the int cast drops the fraction.
        loadingTextParams.setMargins((int) getResources().getDimension(R.dimen.textandiconmargin), 0, 0, 0);
        loadingText.setLayoutParams(loadingTextParams);
        addView(loadingText);
    }

    // -1 selects the system progress bar, any other value an indicator id
    public void setProgressStyle(int style) {
        if (style == -1) {
            progressView.setView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyle));
        } else {
            AVLoadingIndicatorView progressBar = new AVLoadingIndicatorView(this.getContext());
            progressBar.setIndicatorColor(0xffb5b5b5);
            progressBar.setIndicatorId(style);
            progressView.setView(progressBar);
        }
    }

    /**
     * Values other than the three constants change nothing. STATE_NORMAL hides the whole footer
     * but leaves the indicator's own visibility alone. After STATE_NO_MORE the indicator stays
     * GONE until STATE_LOADING makes it visible again.
     */
    public void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                progressView.setVisibility(View.VISIBLE);
                loadingText.setText(getContext().getText(R.string.listview_loading));
                this.setVisibility(View.VISIBLE);
                break;
            case STATE_NORMAL:
                loadingText.setText(getContext().getText(R.string.listview_loading));
                this.setVisibility(View.GONE);
                break;
            case STATE_NO_MORE:
                loadingText.setText(getContext().getText(R.string.nomore_loading));
                // The indicator is hidden, so only the no-more text shows in the visible footer.
                progressView.setVisibility(View.GONE);
                this.setVisibility(View.VISIBLE);
                break;
        }
    }
}
