/*
 * Fills the title bar field of a messageActivity when ButterKnife binds it, failing at bind time
 * if the layout lacks title_bar, and nulls the field again on unbind.
 */
package com.example.administrator.hefenqiad.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import com.example.administrator.hefenqiad.R;

public class messageActivity$$ViewBinder<T extends com.example.administrator.hefenqiad.activity.message.messageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
  }
}
