/*
 * Binds the views of the product-creation fragment to its annotated fields and releases them
 * again. bind runs when the fragment's view is inflated, and unbind runs when that view is
 * destroyed. Each field it sets here is also cleared in unbind, so the two lists must change
 * together whenever a bound field is added or removed.
 */
package com.example.administrator.hefenqiad.fragment.generate;

import android.view.View;

import butterknife.ButterKnife;

import com.example.administrator.hefenqiad.R;

public class GenerateFragment$$ViewBinder<T extends com.example.administrator.hefenqiad.fragment.generate.GenerateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.generate_tv_01, "field 'mGenerateTv01'");
    target.mGenerateTv01 = finder.castView(view, R.id.generate_tv_01, "field 'mGenerateTv01'");
    view = finder.findRequiredView(source, R.id.generate_Commodity, "field 'mGenerateCommodity'");
    target.mGenerateCommodity = finder.castView(view, R.id.generate_Commodity, "field 'mGenerateCommodity'");
    view = finder.findRequiredView(source, R.id.generate_rl_01, "field 'mGenerateRl01'");
    target.mGenerateRl01 = finder.castView(view, R.id.generate_rl_01, "field 'mGenerateRl01'");
    view = finder.findRequiredView(source, R.id.generate_tv_02, "field 'mGenerateTv02'");
    target.mGenerateTv02 = finder.castView(view, R.id.generate_tv_02, "field 'mGenerateTv02'");
    view = finder.findRequiredView(source, R.id.generate_tv_03, "field 'mGenerateTv03'");
    target.mGenerateTv03 = finder.castView(view, R.id.generate_tv_03, "field 'mGenerateTv03'");
    view = finder.findRequiredView(source, R.id.generate_tv_04, "field 'mGenerateTv04'");
    target.mGenerateTv04 = finder.castView(view, R.id.generate_tv_04, "field 'mGenerateTv04'");
    view = finder.findRequiredView(source, R.id.generate_Store, "field 'mGenerateStore'");
    target.mGenerateStore = finder.castView(view, R.id.generate_Store, "field 'mGenerateStore'");
    view = finder.findRequiredView(source, R.id.generate_rl_02, "field 'mGenerateRl02'");
    target.mGenerateRl02 = finder.castView(view, R.id.generate_rl_02, "field 'mGenerateRl02'");
    view = finder.findRequiredView(source, R.id.GenerateBut, "field 'mGenerateBut'");
    target.mGenerateBut = finder.castView(view, R.id.GenerateBut, "field 'mGenerateBut'");
    view = finder.findRequiredView(source, R.id.generate_ProductName, "field 'mGenerateProductName'");
    target.mGenerateProductName = finder.castView(view, R.id.generate_ProductName, "field 'mGenerateProductName'");
    view = finder.findRequiredView(source, R.id.generate_ProductPrice, "field 'mGenerateProductPrice'");
    target.mGenerateProductPrice = finder.castView(view, R.id.generate_ProductPrice, "field 'mGenerateProductPrice'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mGenerateTv01 = null;
    target.mGenerateCommodity = null;
    target.mGenerateRl01 = null;
    target.mGenerateTv02 = null;
    target.mGenerateTv03 = null;
    target.mGenerateTv04 = null;
    target.mGenerateStore = null;
    target.mGenerateRl02 = null;
    target.mGenerateBut = null;
    target.mGenerateProductName = null;
    target.mGenerateProductPrice = null;
  }
}
