/*
 * Binds the two view fields of NewGoodsAttributeAdapter.ViewHolder, the attribute title text view
 * and the tag flow layout, by resource id from a row view. It clears them again on unbind.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.flowlayout.TagFlowLayout;

public class NewGoodsAttributeAdapter$ViewHolder$$ViewBinder<T extends NewGoodsAttributeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the row
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.goods_attribute_title_tv, "field 'goodsAttributeTitleTv'");
    target.goodsAttributeTitleTv = finder.castView(view, R.id.goods_attribute_title_tv, "field 'goodsAttributeTitleTv'");
    view = finder.findRequiredView(source, R.id.goods_attribute_tf, "field 'goodsAttributeTf'");
    target.goodsAttributeTf = finder.castView(view, R.id.goods_attribute_tf, "field 'goodsAttributeTf'");
  }

  /**
   * Nulls both fields so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.goodsAttributeTitleTv = null;
    target.goodsAttributeTf = null;
  }
}
