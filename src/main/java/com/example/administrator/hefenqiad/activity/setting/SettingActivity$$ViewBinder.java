/*
 * Wires SettingActivity's nine view fields to views in its layout and clears them again. bind
 * finds each required view by resource id through the ButterKnife finder, casts it to the field's
 * type and stores it on the target. unbind sets the same fields back to null. The text passed with
 * each lookup names the field, so the error raised when a view is absent or of the wrong type
 * points at that field.
 */
package com.example.administrator.hefenqiad.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.example.administrator.hefenqiad.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each find and cast pair must use the same id so the
    // cast checks the view that was just found.
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_hc, "field 'mTvHc'");
    target.mTvHc = finder.castView(view, R.id.tv_hc, "field 'mTvHc'");
    view = finder.findRequiredView(source, R.id.tv_hc_long, "field 'mTvHcLong'");
    target.mTvHcLong = finder.castView(view, R.id.tv_hc_long, "field 'mTvHcLong'");
    view = finder.findRequiredView(source, R.id.tv_hc_image, "field 'mTvHcImage'");
    target.mTvHcImage = finder.castView(view, R.id.tv_hc_image, "field 'mTvHcImage'");
    view = finder.findRequiredView(source, R.id.iv_dingdan, "field 'mIvDingdan'");
    target.mIvDingdan = finder.castView(view, R.id.iv_dingdan, "field 'mIvDingdan'");
    view = finder.findRequiredView(source, R.id.tv_bb, "field 'mTvBb'");
    target.mTvBb = finder.castView(view, R.id.tv_bb, "field 'mTvBb'");
    view = finder.findRequiredView(source, R.id.version, "field 'mVersion'");
    target.mVersion = finder.castView(view, R.id.version, "field 'mVersion'");
    view = finder.findRequiredView(source, R.id.ll_me_order, "field 'mLlMeOrder'");
    target.mLlMeOrder = finder.castView(view, R.id.ll_me_order, "field 'mLlMeOrder'");
    view = finder.findRequiredView(source, R.id.ll_me_pw, "field 'mLlMePw'");
    target.mLlMePw = finder.castView(view, R.id.ll_me_pw, "field 'mLlMePw'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references means the target no longer holds the view hierarchy once it is
    // unbound.
    target.mTitleBar = null;
    target.mTvHc = null;
    target.mTvHcLong = null;
    target.mTvHcImage = null;
    target.mIvDingdan = null;
    target.mTvBb = null;
    target.mVersion = null;
    target.mLlMeOrder = null;
    target.mLlMePw = null;
  }
}
