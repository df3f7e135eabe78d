/*
 * Binds the eight view fields of ModifyActivity from its layout and releases them again. bind
 * looks each id up with findRequiredView, which in ButterKnife throws when the id is absent and
 * names the field in the message. castView then casts the view to the field's declared type.
 * unbind sets the same eight fields to null, so the activity keeps no view references afterward.
 */
package com.example.administrator.hefenqiad.activity.modify;

import android.view.View;

import butterknife.ButterKnife;

import com.example.administrator.hefenqiad.R;

public class ModifyActivity$$ViewBinder<T extends com.example.administrator.hefenqiad.activity.modify.ModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup-and-cast pair writes one field, so a layout view of the wrong type fails here in
    // castView rather than later inside the activity.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_wogh, "field 'mIvWogh'");
    target.mIvWogh = finder.castView(view, R.id.iv_wogh, "field 'mIvWogh'");
    view = finder.findRequiredView(source, R.id.iv_wogh_01, "field 'mIvWogh01'");
    target.mIvWogh01 = finder.castView(view, R.id.iv_wogh_01, "field 'mIvWogh01'");
    view = finder.findRequiredView(source, R.id.iv_wogh_02, "field 'mIvWogh02'");
    target.mIvWogh02 = finder.castView(view, R.id.iv_wogh_02, "field 'mIvWogh02'");
    view = finder.findRequiredView(source, R.id.modify_oldPw, "field 'mModifyOldPw'");
    target.mModifyOldPw = finder.castView(view, R.id.modify_oldPw, "field 'mModifyOldPw'");
    view = finder.findRequiredView(source, R.id.modify_PwOne, "field 'mModifyPwOne'");
    target.mModifyPwOne = finder.castView(view, R.id.modify_PwOne, "field 'mModifyPwOne'");
    view = finder.findRequiredView(source, R.id.modify_PwTwo, "field 'mModifyPwTwo'");
    target.mModifyPwTwo = finder.castView(view, R.id.modify_PwTwo, "field 'mModifyPwTwo'");
    view = finder.findRequiredView(source, R.id.loginbut, "field 'mLoginbut'");
    target.mLoginbut = finder.castView(view, R.id.loginbut, "field 'mLoginbut'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mIvWogh = null;
    target.mIvWogh01 = null;
    target.mIvWogh02 = null;
    target.mModifyOldPw = null;
    target.mModifyPwOne = null;
    target.mModifyPwTwo = null;
    target.mLoginbut = null;
  }
}
