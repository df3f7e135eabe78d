/*
 * Copies seven views from the login layout into the matching fields of a LoginActivity when
 * ButterKnife binds it, and clears those fields again on unbind. Each id is looked up and then
 * cast to the declared type of its field. A layout that lacks one of these ids, or holds a view of
 * another type under it, fails at bind time with the quoted field name in the message.
 */
package com.example.administrator.hefenqiad.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.example.administrator.hefenqiad.R;

public class LoginActivity$$ViewBinder<T extends com.example.administrator.hefenqiad.activity.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_password, "field 'mIvPassword'");
    target.mIvPassword = finder.castView(view, R.id.iv_password, "field 'mIvPassword'");
    view = finder.findRequiredView(source, R.id.ed_password, "field 'mEdPassword'");
    target.mEdPassword = finder.castView(view, R.id.ed_password, "field 'mEdPassword'");
    view = finder.findRequiredView(source, R.id.loginbut, "field 'mLoginbut'");
    target.mLoginbut = finder.castView(view, R.id.loginbut, "field 'mLoginbut'");
    view = finder.findRequiredView(source, R.id.login_ReboundScrollView, "field 'mLoginReboundScrollView'");
    target.mLoginReboundScrollView = finder.castView(view, R.id.login_ReboundScrollView, "field 'mLoginReboundScrollView'");
    view = finder.findRequiredView(source, R.id.iv_wogh, "field 'mIvWogh'");
    target.mIvWogh = finder.castView(view, R.id.iv_wogh, "field 'mIvWogh'");
    view = finder.findRequiredView(source, R.id.ed_userGH, "field 'mEdUserGH'");
    target.mEdUserGH = finder.castView(view, R.id.ed_userGH, "field 'mEdUserGH'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mIvPassword = null;
    target.mEdPassword = null;
    target.mLoginbut = null;
    target.mLoginReboundScrollView = null;
    target.mIvWogh = null;
    target.mEdUserGH = null;
  }
}
