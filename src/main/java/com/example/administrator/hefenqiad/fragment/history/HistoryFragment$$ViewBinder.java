/*
 * Finds the history fragment's title bar, list and swipe-refresh layout by id in the given source
 * and stores them in its package-visible fields, then sets those fields back to null on unbind.
 * Each lookup passes the field's name so a missing view can be reported by field, and castView
 * casts the view to the field's type.
 */
package com.example.administrator.hefenqiad.fragment.history;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.widget.TitleBar;

public class HistoryFragment$$ViewBinder<T extends HistoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleBar = (TitleBar)finder.castView((View)finder.findRequiredView(source, R.id.title_bar, "field \'mTitleBar\'"), R.id.title_bar, "field \'mTitleBar\'");
        target.mHistoryRl = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.history_rl, "field \'mHistoryRl\'"), R.id.history_rl, "field \'mHistoryRl\'");
        target.mHistorySw = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.history_Sw, "field \'mHistorySw\'"), R.id.history_Sw, "field \'mHistorySw\'");
    }

    /**
     * The null fields are what showData and showError in HistoryFragment test to drop responses
     * that arrive after the view is gone.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mHistoryRl = null;
        target.mHistorySw = null;
    }
}
