/*
 * Finds each annotated view of an AchievementFragment inside the given source and stores it in the
 * matching field, and unbind clears those fields again. bind has to run before any of those fields
 * is read. findRequiredView and castView report an error that names the field when an id is absent
 * or the view has another type, so the layout and the fields must agree.
 */
package com.example.administrator.hefenqiad.fragment.achievement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.widget.TitleBar;

public class AchievementFragment$$ViewBinder<T extends com.example.administrator.hefenqiad.fragment.achievement.AchievementFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused: each lookup overwrites it right before its cast, so every pair of lines
    // stands alone and the pairs can be reordered.
    View view;
    // The quoted field description is only used to build the error message when the id cannot be
    // found in source.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.generate_timer_timer_01, "field 'mGenerateTimerTimer01'");
    target.mGenerateTimerTimer01 = finder.castView(view, R.id.generate_timer_timer_01, "field 'mGenerateTimerTimer01'");
    view = finder.findRequiredView(source, R.id.generate_timer_timer_02, "field 'mGenerateTimerTimer02'");
    target.mGenerateTimerTimer02 = finder.castView(view, R.id.generate_timer_timer_02, "field 'mGenerateTimerTimer02'");
    view = finder.findRequiredView(source, R.id.generate_tv_11, "field 'mGenerateTv11'");
    target.mGenerateTv11 = finder.castView(view, R.id.generate_tv_11, "field 'mGenerateTv11'");
    view = finder.findRequiredView(source, R.id.generate_tv_12, "field 'mGenerateTv12'");
    target.mGenerateTv12 = finder.castView(view, R.id.generate_tv_12, "field 'mGenerateTv12'");
    view = finder.findRequiredView(source, R.id.generate_tv_13, "field 'mGenerateTv13'");
    target.mGenerateTv13 = finder.castView(view, R.id.generate_tv_13, "field 'mGenerateTv13'");
    view = finder.findRequiredView(source, R.id.generate_tv_14, "field 'mGenerateTv14'");
    target.mGenerateTv14 = finder.castView(view, R.id.generate_tv_14, "field 'mGenerateTv14'");
    view = finder.findRequiredView(source, R.id.generate_tv_15, "field 'mGenerateTv15'");
    target.mGenerateTv15 = finder.castView(view, R.id.generate_tv_15, "field 'mGenerateTv15'");
    view = finder.findRequiredView(source, R.id.generate_tv_16, "field 'mGenerateTv16'");
    target.mGenerateTv16 = finder.castView(view, R.id.generate_tv_16, "field 'mGenerateTv16'");
    view = finder.findRequiredView(source, R.id.generate_tv_17, "field 'mGenerateTv17'");
    target.mGenerateTv17 = finder.castView(view, R.id.generate_tv_17, "field 'mGenerateTv17'");
    view = finder.findRequiredView(source, R.id.generate_tv_18, "field 'mGenerateTv18'");
    target.mGenerateTv18 = finder.castView(view, R.id.generate_tv_18, "field 'mGenerateTv18'");
    // castView takes its target type from the field being assigned, so this one yields a
    // SwipeRefreshLayout rather than a TextView.
    view = finder.findRequiredView(source, R.id.generate_sw, "field 'mGenerateSw'");
    target.mGenerateSw = finder.castView(view, R.id.generate_sw, "field 'mGenerateSw'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mGenerateTimerTimer01 = null;
    target.mGenerateTimerTimer02 = null;
    target.mGenerateTv11 = null;
    target.mGenerateTv12 = null;
    target.mGenerateTv13 = null;
    target.mGenerateTv14 = null;
    target.mGenerateTv15 = null;
    target.mGenerateTv16 = null;
    target.mGenerateTv17 = null;
    target.mGenerateTv18 = null;
    target.mGenerateSw = null;
  }
}
