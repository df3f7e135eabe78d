/*
 * Connects OrderActivity's three view fields to the views with the same ids in a given source, and
 * clears them again. bind looks each id up as a required view and casts it to the field's type.
 * unbind sets the same three fields back to null, so a bind is expected before each unbind.
 */
package com.example.administrator.hefenqiad.activity.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.widget.TitleBar;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.order_rl, "field 'mOrderRl'");
        target.mOrderRl = finder.castView(view, R.id.order_rl, "field 'mOrderRl'");
        view = finder.findRequiredView(source, R.id.order_sw, "field 'mOrderSw'");
        target.mOrderSw = finder.castView(view, R.id.order_sw, "field 'mOrderSw'");
    }

    /**
     * This undoes bind field by field. A field added to bind needs its own line here, or the
     * activity keeps a reference to that view after unbinding.
     */
    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.mOrderRl = null;
        target.mOrderSw = null;
    }
}
