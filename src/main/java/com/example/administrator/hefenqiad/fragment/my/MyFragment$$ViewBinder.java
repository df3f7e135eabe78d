/*
 * Connects MyFragment's five view fields to views found by id in the given source, and clears them
 * again. bind looks up each id with findRequiredView, which fails with the quoted field
 * description when the view is absent, then casts the view to the field's type. unbind sets the
 * same five fields to null so the fragment keeps no views once its view is gone.
 */
package com.example.administrator.hefenqiad.fragment.my;

import android.view.View;

import butterknife.ButterKnife;

import com.example.administrator.hefenqiad.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Personal_centerBut, "field 'mPersonalCenterBut'");
    target.mPersonalCenterBut = finder.castView(view, R.id.Personal_centerBut, "field 'mPersonalCenterBut'");
    view = finder.findRequiredView(source, R.id.clear_shuancun, "field 'mClearShuancun'");
    target.mClearShuancun = finder.castView(view, R.id.clear_shuancun, "field 'mClearShuancun'");
    view = finder.findRequiredView(source, R.id.myOrderBut, "field 'mMyOrderBut'");
    target.mMyOrderBut = finder.castView(view, R.id.myOrderBut, "field 'mMyOrderBut'");
    view = finder.findRequiredView(source, R.id.wo_setting, "field 'mWoSetting'");
    target.mWoSetting = finder.castView(view, R.id.wo_setting, "field 'mWoSetting'");
    view = finder.findRequiredView(source, R.id.my_image, "field 'mMyImage'");
    target.mMyImage = finder.castView(view, R.id.my_image, "field 'mMyImage'");
  }

  /**
   * Reached through ButterKnife.unbind, which MyFragment calls in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mPersonalCenterBut = null;
    target.mClearShuancun = null;
    target.mMyOrderBut = null;
    target.mWoSetting = null;
    target.mMyImage = null;
  }
}
