/*
 * Connects eleven view fields of PersonalCenterActivity to the views with the same ids in a given
 * source, and clears them again. bind finds each id as a required view and casts it to the field's
 * type. unbind sets all eleven fields back to null.
 */
package com.example.administrator.hefenqiad.activity.personalcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.widget.TitleBar;

public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is followed by a cast to the target field's declared type. The quoted field name
     * is the text ButterKnife uses in the exception it throws when a required view is missing or
     * has another type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The title bar comes first, in the same order the fields are declared in the activity.
        // Every later lookup follows that order pair by pair.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.UserName, "field 'mUserName'");
        target.mUserName = finder.castView(view, R.id.UserName, "field 'mUserName'");
        view = finder.findRequiredView(source, R.id.name01, "field 'mName01'");
        target.mName01 = finder.castView(view, R.id.name01, "field 'mName01'");
        view = finder.findRequiredView(source, R.id.RealName, "field 'mRealName'");
        target.mRealName = finder.castView(view, R.id.RealName, "field 'mRealName'");
        view = finder.findRequiredView(source, R.id.name02, "field 'mName02'");
        target.mName02 = finder.castView(view, R.id.name02, "field 'mName02'");
        view = finder.findRequiredView(source, R.id.Sex, "field 'mSex'");
        target.mSex = finder.castView(view, R.id.Sex, "field 'mSex'");
        view = finder.findRequiredView(source, R.id.name03, "field 'mName03'");
        target.mName03 = finder.castView(view, R.id.name03, "field 'mName03'");
        view = finder.findRequiredView(source, R.id.Mobile, "field 'mMobile'");
        target.mMobile = finder.castView(view, R.id.Mobile, "field 'mMobile'");
        view = finder.findRequiredView(source, R.id.name04, "field 'mName04'");
        target.mName04 = finder.castView(view, R.id.name04, "field 'mName04'");
        view = finder.findRequiredView(source, R.id.Email, "field 'mEmail'");
        target.mEmail = finder.castView(view, R.id.Email, "field 'mEmail'");
    }

    /**
     * This nulls the same eleven fields that bind set, in the same order. A view added to bind
     * needs a matching line here so the activity keeps no reference to it after unbinding.
     */
    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.mName = null;
        target.mUserName = null;
        target.mName01 = null;
        target.mRealName = null;
        target.mName02 = null;
        target.mSex = null;
        target.mName03 = null;
        target.mMobile = null;
        target.mName04 = null;
        target.mEmail = null;
    }
}
