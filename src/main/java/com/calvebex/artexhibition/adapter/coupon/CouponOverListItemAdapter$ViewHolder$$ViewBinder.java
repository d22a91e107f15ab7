/*
 * Fills the six @Bind fields of CouponOverListItemAdapter.ViewHolder (title, content layout,
 * circular image, price, end date, text) from an inflated item_coup_list_subitem row. Every view
 * is fetched with findRequiredView, so a missing id throws instead of leaving a field null.
 * castView then converts each view to the field's declared type.
 */
package com.calvebex.artexhibition.adapter.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class CouponOverListItemAdapter$ViewHolder$$ViewBinder<T extends CouponOverListItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tv_coupon_title'");
    target.tv_coupon_title = finder.castView(view, R.id.tv_coupon_title, "field 'tv_coupon_title'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
    target.rl_content = finder.castView(view, R.id.rl_content, "field 'rl_content'");
    view = finder.findRequiredView(source, R.id.civ_image, "field 'civ_image'");
    target.civ_image = finder.castView(view, R.id.civ_image, "field 'civ_image'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date'");
    target.tv_end_date = finder.castView(view, R.id.tv_end_date, "field 'tv_end_date'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field releases the holder's references to the row's views.
    target.tv_coupon_title = null;
    target.rl_content = null;
    target.civ_image = null;
    target.tv_price = null;
    target.tv_end_date = null;
    target.tv_text = null;
  }
}
