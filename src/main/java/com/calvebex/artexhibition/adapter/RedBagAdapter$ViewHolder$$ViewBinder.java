/*
 * Binds the views of one red-bag list row into the fields of a RedBagAdapter.ViewHolder, and
 * releases them again. bind looks up each view by id in source, casts it to the field's type and
 * assigns it. unbind sets the same seven fields back to null so the holder no longer references
 * the row.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.CircleImageView;

public class RedBagAdapter$ViewHolder$$ViewBinder<T extends RedBagAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error naming the field if the row layout has no view with this
    // id, so every id used here must exist in item_red_bag.
    view = finder.findRequiredView(source, R.id.item_red_bag_civ, "field 'itemRedBagCiv'");
    // castView fails if the found view is not of the field's type, for example a plain TextView
    // where a CircleImageView is expected.
    target.itemRedBagCiv = finder.castView(view, R.id.item_red_bag_civ, "field 'itemRedBagCiv'");
    view = finder.findRequiredView(source, R.id.item_red_bag_name, "field 'itemRedBagName'");
    target.itemRedBagName = finder.castView(view, R.id.item_red_bag_name, "field 'itemRedBagName'");
    view = finder.findRequiredView(source, R.id.item_red_bag_pay_way, "field 'itemRedBagPayWay'");
    target.itemRedBagPayWay = finder.castView(view, R.id.item_red_bag_pay_way, "field 'itemRedBagPayWay'");
    view = finder.findRequiredView(source, R.id.item_red_bag_time, "field 'itemRedBagTime'");
    target.itemRedBagTime = finder.castView(view, R.id.item_red_bag_time, "field 'itemRedBagTime'");
    view = finder.findRequiredView(source, R.id.item_red_bag_price, "field 'itemRedBagPrice'");
    target.itemRedBagPrice = finder.castView(view, R.id.item_red_bag_price, "field 'itemRedBagPrice'");
    view = finder.findRequiredView(source, R.id.item_red_bag_type, "field 'itemRedBagType'");
    target.itemRedBagType = finder.castView(view, R.id.item_red_bag_type, "field 'itemRedBagType'");
    view = finder.findRequiredView(source, R.id.tixian_tv, "field 'tixianTv'");
    target.tixianTv = finder.castView(view, R.id.tixian_tv, "field 'tixianTv'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, in the same order.
    target.itemRedBagCiv = null;
    target.itemRedBagName = null;
    target.itemRedBagPayWay = null;
    target.itemRedBagTime = null;
    target.itemRedBagPrice = null;
    target.itemRedBagType = null;
    target.tixianTv = null;
  }
}
