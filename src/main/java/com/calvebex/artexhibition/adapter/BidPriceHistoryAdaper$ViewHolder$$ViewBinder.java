/*
 * Fills and clears the four text fields of a BidPriceHistoryAdaper.ViewHolder. bind finds each
 * view by id in the source, failing with the quoted field description if one is absent, and casts
 * it to the field's type.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class BidPriceHistoryAdaper$ViewHolder$$ViewBinder<T extends BidPriceHistoryAdaper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bid_state_tv, "field 'bidStateTv'");
    target.bidStateTv = finder.castView(view, R.id.bid_state_tv, "field 'bidStateTv'");
    view = finder.findRequiredView(source, R.id.bid_number_tv, "field 'bidNumberTv'");
    target.bidNumberTv = finder.castView(view, R.id.bid_number_tv, "field 'bidNumberTv'");
    view = finder.findRequiredView(source, R.id.bid_price_tv, "field 'bidPriceTv'");
    target.bidPriceTv = finder.castView(view, R.id.bid_price_tv, "field 'bidPriceTv'");
    view = finder.findRequiredView(source, R.id.bid_time_tv, "field 'bidTimeTv'");
    target.bidTimeTv = finder.castView(view, R.id.bid_time_tv, "field 'bidTimeTv'");
  }

  /**
   * Nulls the same four fields, so the holder must be bound again before its fields are used.
   */
  @Override public void unbind(T target) {
    target.bidStateTv = null;
    target.bidNumberTv = null;
    target.bidPriceTv = null;
    target.bidTimeTv = null;
  }
}
