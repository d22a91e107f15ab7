/*
 * Binds the six view fields of an AuSearchAuctionGoodAdapter.ViewHolder to child views of a row by
 * resource id, and later clears them. For each field, bind looks the id up in the row, fails with
 * an error naming the quoted field if the id is missing, and casts the view to the field's type.
 * unbind nulls the same six fields so the holder stops pointing at the row.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class AuSearchAuctionGoodAdapter$ViewHolder$$ViewBinder<T extends AuSearchAuctionGoodAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * There is one find-and-cast pair per annotated field. The icon field is cast to ImageView and
   * the other five to TextView, so a layout whose id has a different view type fails here, when
   * the row is inflated.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_auction_good_title_tv, "field 'itemAuctionGoodTitleTv'");
    target.itemAuctionGoodTitleTv = finder.<TextView>castView(view, R.id.item_auction_good_title_tv, "field 'itemAuctionGoodTitleTv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_icon_iv, "field 'itemAuctionGoodIconIv'");
    target.itemAuctionGoodIconIv = finder.<ImageView>castView(view, R.id.item_auction_good_icon_iv, "field 'itemAuctionGoodIconIv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_lot_tv, "field 'itemAuctionGoodLotTv'");
    target.itemAuctionGoodLotTv = finder.<TextView>castView(view, R.id.item_auction_good_lot_tv, "field 'itemAuctionGoodLotTv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_guess_tv, "field 'itemAuctionGoodGuessTv'");
    target.itemAuctionGoodGuessTv = finder.<TextView>castView(view, R.id.item_auction_good_guess_tv, "field 'itemAuctionGoodGuessTv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_transaction_price_tv, "field 'itemAuctionGoodTransactionPriceTv'");
    target.itemAuctionGoodTransactionPriceTv = finder.<TextView>castView(view, R.id.item_auction_good_transaction_price_tv, "field 'itemAuctionGoodTransactionPriceTv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_address_tv, "field 'itemAuctionGoodAddressTv'");
    target.itemAuctionGoodAddressTv = finder.<TextView>castView(view, R.id.item_auction_good_address_tv, "field 'itemAuctionGoodAddressTv'");
  }

  /**
   * Clears each of the six fields set in bind.
   */
  @Override public void unbind(T target) {
    target.itemAuctionGoodTitleTv = null;
    target.itemAuctionGoodIconIv = null;
    target.itemAuctionGoodLotTv = null;
    target.itemAuctionGoodGuessTv = null;
    target.itemAuctionGoodTransactionPriceTv = null;
    target.itemAuctionGoodAddressTv = null;
  }
}
