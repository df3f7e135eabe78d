/*
 * Binds BillActivity's title bar and bill list from its layout with ButterKnife, throwing through
 * findRequiredView if either id is missing; unbind nulls both fields so the activity holds no
 * views.
 */
package com.example.administrator.hefenqiad.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.example.administrator.hefenqiad.R;

public class BillActivity$$ViewBinder<T extends com.example.administrator.hefenqiad.activity.order.BillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.bill_rl, "field 'mBillRl'");
    target.mBillRl = finder.castView(view, R.id.bill_rl, "field 'mBillRl'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mBillRl = null;
  }
}
