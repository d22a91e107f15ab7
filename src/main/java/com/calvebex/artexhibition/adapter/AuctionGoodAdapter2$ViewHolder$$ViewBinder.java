/*
 * Connects each of the eight view fields of the goods-list ViewHolder to its widget in an inflated
 * row, and releases them again. ButterKnife.bind in the holder's constructor passes the row in as
 * source, bind fills the fields, and unbind clears them. The field set matches the holder's @Bind
 * annotations one for one.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class AuctionGoodAdapter2$ViewHolder$$ViewBinder<T extends AuctionGoodAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks the id up in source and fails with the
   * quoted field description if it is absent. castView then converts the view to the field's
   * declared type, so a widget of the wrong type fails here rather than later in getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_auction_good_title_tv, "field 'itemAuctionGoodTitleTv'");
    target.itemAuctionGoodTitleTv = finder.castView(view, R.id.item_auction_good_title_tv, "field 'itemAuctionGoodTitleTv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_like_tv, "field 'itemAuctionGoodLikeTv'");
    target.itemAuctionGoodLikeTv = finder.castView(view, R.id.item_auction_good_like_tv, "field 'itemAuctionGoodLikeTv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_icon_iv, "field 'itemAuctionGoodIconIv'");
    target.itemAuctionGoodIconIv = finder.castView(view, R.id.item_auction_good_icon_iv, "field 'itemAuctionGoodIconIv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_lot_tv, "field 'itemAuctionGoodLotTv'");
    target.itemAuctionGoodLotTv = finder.castView(view, R.id.item_auction_good_lot_tv, "field 'itemAuctionGoodLotTv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_guess_tv, "field 'itemAuctionGoodGuessTv'");
    target.itemAuctionGoodGuessTv = finder.castView(view, R.id.item_auction_good_guess_tv, "field 'itemAuctionGoodGuessTv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_transaction_price_tv, "field 'itemAuctionGoodTransactionPriceTv'");
    target.itemAuctionGoodTransactionPriceTv = finder.castView(view, R.id.item_auction_good_transaction_price_tv, "field 'itemAuctionGoodTransactionPriceTv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_address_tv, "field 'itemAuctionGoodAddressTv'");
    target.itemAuctionGoodAddressTv = finder.castView(view, R.id.item_auction_good_address_tv, "field 'itemAuctionGoodAddressTv'");
    view = finder.findRequiredView(source, R.id.love_state_iv, "field 'loveStateIv'");
    target.loveStateIv = finder.castView(view, R.id.love_state_iv, "field 'loveStateIv'");
  }

  /**
   * Setting the fields to null drops the holder's references to the row's widgets, so the holder
   * must be bound again before getView can use it.
   */
  @Override public void unbind(T target) {
    target.itemAuctionGoodTitleTv = null;
    target.itemAuctionGoodLikeTv = null;
    target.itemAuctionGoodIconIv = null;
    target.itemAuctionGoodLotTv = null;
    target.itemAuctionGoodGuessTv = null;
    target.itemAuctionGoodTransactionPriceTv = null;
    target.itemAuctionGoodAddressTv = null;
    target.loveStateIv = null;
  }
}
