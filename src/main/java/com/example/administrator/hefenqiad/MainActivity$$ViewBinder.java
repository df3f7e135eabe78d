/*
 * Connects MainActivity's view fields to views in its inflated layout. bind looks up each id
 * through the Finder and casts the result to the field's type. unbind clears the same fields so
 * the activity no longer references those views. MainActivity calls ButterKnife.bind(this) after
 * setContentView, so the ids exist when bind runs.
 */
package com.example.administrator.hefenqiad;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends com.example.administrator.hefenqiad.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the ids. The quoted field text is the description
   * ButterKnife puts in the exception it throws when a required id is missing or the view can't be
   * cast.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every field assigned in bind is also nulled in unbind. A new binding needs a matching line
    // in both methods.
    target.mContent = finder.castView(finder.findRequiredView(source, R.id.content, "field 'mContent'"), R.id.content, "field 'mContent'");
    target.mRlTab1 = finder.castView(finder.findRequiredView(source, R.id.rl_tab1, "field 'mRlTab1'"), R.id.rl_tab1, "field 'mRlTab1'");
    target.mRlTab2 = finder.castView(finder.findRequiredView(source, R.id.rl_tab2, "field 'mRlTab2'"), R.id.rl_tab2, "field 'mRlTab2'");
    target.mRlTab3 = finder.castView(finder.findRequiredView(source, R.id.rl_tab3, "field 'mRlTab3'"), R.id.rl_tab3, "field 'mRlTab3'");
    target.mRlTab4 = finder.castView(finder.findRequiredView(source, R.id.rl_tab4, "field 'mRlTab4'"), R.id.rl_tab4, "field 'mRlTab4'");
    target.mIvTab1 = finder.castView(finder.findRequiredView(source, R.id.iv_tab1, "field 'mIvTab1'"), R.id.iv_tab1, "field 'mIvTab1'");
    target.mTvTab1 = finder.castView(finder.findRequiredView(source, R.id.tv_tab_1, "field 'mTvTab1'"), R.id.tv_tab_1, "field 'mTvTab1'");
    target.mIvTab2 = finder.castView(finder.findRequiredView(source, R.id.iv_tab2, "field 'mIvTab2'"), R.id.iv_tab2, "field 'mIvTab2'");
    target.mTvTab2 = finder.castView(finder.findRequiredView(source, R.id.tv_tab_2, "field 'mTvTab2'"), R.id.tv_tab_2, "field 'mTvTab2'");
    target.mIvTab3 = finder.castView(finder.findRequiredView(source, R.id.iv_tab3, "field 'mIvTab3'"), R.id.iv_tab3, "field 'mIvTab3'");
    target.mTvTab3 = finder.castView(finder.findRequiredView(source, R.id.tv_tab_3, "field 'mTvTab3'"), R.id.tv_tab_3, "field 'mTvTab3'");
    target.mIvTab4 = finder.castView(finder.findRequiredView(source, R.id.iv_tab4, "field 'mIvTab4'"), R.id.iv_tab4, "field 'mIvTab4'");
    target.mTvTab4 = finder.castView(finder.findRequiredView(source, R.id.tv_tab_4, "field 'mTvTab4'"), R.id.tv_tab_4, "field 'mTvTab4'");
    target.mLlMain = finder.castView(finder.findRequiredView(source, R.id.ll_main, "field 'mLlMain'"), R.id.ll_main, "field 'mLlMain'");
  }

  /**
   * Clears all fourteen fields. After this, any click handler or tab method that touches them
   * would throw a NullPointerException.
   */
  public void unbind(T target) {
    target.mContent = null;
    target.mRlTab1 = null;
    target.mRlTab2 = null;
    target.mRlTab3 = null;
    target.mRlTab4 = null;
    target.mIvTab1 = null;
    target.mTvTab1 = null;
    target.mIvTab2 = null;
    target.mTvTab2 = null;
    target.mIvTab3 = null;
    target.mTvTab3 = null;
    target.mIvTab4 = null;
    target.mTvTab4 = null;
    target.mLlMain = null;
  }
}
