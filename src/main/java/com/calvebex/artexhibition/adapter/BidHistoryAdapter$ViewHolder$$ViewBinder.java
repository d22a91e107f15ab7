/*
 * Fills and clears the three view fields of a BidHistoryAdapter.ViewHolder. bind looks up each id
 * in the source through the finder, which fails with the quoted field description if a view is
 * missing, then casts it to the field's type.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class BidHistoryAdapter$ViewHolder$$ViewBinder<T extends BidHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bid_phone_tv, "field 'bidPhoneTv'");
    target.bidPhoneTv = finder.castView(view, R.id.bid_phone_tv, "field 'bidPhoneTv'");
    view = finder.findRequiredView(source, R.id.bid_price_tv, "field 'bidPriceTv'");
    target.bidPriceTv = finder.castView(view, R.id.bid_price_tv, "field 'bidPriceTv'");
    view = finder.findRequiredView(source, R.id.bid_history_iv, "field 'bidHisotyIv'");
    target.bidHisotyIv = finder.castView(view, R.id.bid_history_iv, "field 'bidHisotyIv'");
  }

  /**
   * Nulls the same three fields that bind set, so the holder must be bound again before its views
   * are used.
   */
  @Override public void unbind(T target) {
    target.bidPhoneTv = null;
    target.bidPriceTv = null;
    target.bidHisotyIv = null;
  }
}
