/*
 * Binds the QR code screen's seven view fields to views found by id in a given source, and clears
 * them again on unbind. For each field, bind first looks the view up as required, then casts it to
 * the field's type. It passes the field name to both steps, so any failure message names the
 * field.
 */
package com.example.administrator.hefenqiad.activity.shelves;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.widget.TitleBar;

/**
 * The type bound lets T be the activity or a subclass, so the binder can write the activity's
 * package-visible fields directly.
 */
public class ShelvesQrCodeActivity$$ViewBinder<T extends ShelvesQrCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so every field
    // assigned here is non-null once bind returns; the single view local is reused for each
    // lookup.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.generate_Commodity, "field 'mGenerateCommodity'");
    target.mGenerateCommodity = finder.castView(view, R.id.generate_Commodity, "field 'mGenerateCommodity'");
    view = finder.findRequiredView(source, R.id.generate_ProductName, "field 'mGenerateProductName'");
    target.mGenerateProductName = finder.castView(view, R.id.generate_ProductName, "field 'mGenerateProductName'");
    view = finder.findRequiredView(source, R.id.generate_ProductPrice, "field 'mGenerateProductPrice'");
    target.mGenerateProductPrice = finder.castView(view, R.id.generate_ProductPrice, "field 'mGenerateProductPrice'");
    view = finder.findRequiredView(source, R.id.generate_Store, "field 'mGenerateStore'");
    target.mGenerateStore = finder.castView(view, R.id.generate_Store, "field 'mGenerateStore'");
    view = finder.findRequiredView(source, R.id.ShelvesQrCode, "field 'mShelvesQrCode'");
    target.mShelvesQrCode = finder.castView(view, R.id.ShelvesQrCode, "field 'mShelvesQrCode'");
    view = finder.findRequiredView(source, R.id.generate_imageQrCode, "field 'mGenerateImageQrCode'");
    target.mGenerateImageQrCode = finder.castView(view, R.id.generate_imageQrCode, "field 'mGenerateImageQrCode'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views, so the fields must not be
    // used again until bind runs.
    target.mTitleBar = null;
    target.mGenerateCommodity = null;
    target.mGenerateProductName = null;
    target.mGenerateProductPrice = null;
    target.mGenerateStore = null;
    target.mShelvesQrCode = null;
    target.mGenerateImageQrCode = null;
  }
}
