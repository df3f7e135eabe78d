/*
 * Wires QRcodeActivity's seven view fields to views in its layout and clears them again. bind
 * finds each required view by id, casts it to the field's type and stores it. unbind nulls the
 * same fields.
 */
package com.example.administrator.hefenqiad.activity.shelves;

import android.view.View;

import butterknife.ButterKnife;

import com.example.administrator.hefenqiad.R;

public class QRcodeActivity$$ViewBinder<T extends QRcodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up and cast with one id; an absent or mistyped view fails with the
    // named field in its message.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.qrCode_name, "field 'mQrCodeName'");
    target.mQrCodeName = finder.castView(view, R.id.qrCode_name, "field 'mQrCodeName'");
    view = finder.findRequiredView(source, R.id.qrCode_image, "field 'mQrCodeImage'");
    target.mQrCodeImage = finder.castView(view, R.id.qrCode_image, "field 'mQrCodeImage'");
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.qrCode_price, "field 'mQrCodePrice'");
    target.mQrCodePrice = finder.castView(view, R.id.qrCode_price, "field 'mQrCodePrice'");
    view = finder.findRequiredView(source, R.id.qrCode_bt, "field 'mQrCodeBt'");
    target.mQrCodeBt = finder.castView(view, R.id.qrCode_bt, "field 'mQrCodeBt'");
    view = finder.findRequiredView(source, R.id.qrCode_rl, "field 'mQrCodeRl'");
    target.mQrCodeRl = finder.castView(view, R.id.qrCode_rl, "field 'mQrCodeRl'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the target no longer holds any of these views.
    target.mTitleBar = null;
    target.mQrCodeName = null;
    target.mQrCodeImage = null;
    target.mRl = null;
    target.mQrCodePrice = null;
    target.mQrCodeBt = null;
    target.mQrCodeRl = null;
  }
}
