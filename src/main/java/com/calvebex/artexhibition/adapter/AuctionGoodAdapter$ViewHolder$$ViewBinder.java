/*
 * Binds the eight view fields of an AuctionGoodAdapter.ViewHolder, including the like count text
 * and the like-state image, to child views of a row, and clears them again. In bind, each field
 * takes two steps: findRequiredView looks the id up under the source view and fails with an error
 * naming the quoted field if it is absent, and castView casts the result to the field's type.
 * unbind nulls the same eight fields.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class AuctionGoodAdapter$ViewHolder$$ViewBinder<T extends AuctionGoodAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Two fields are cast to ImageView (the lot image and the like-state icon) and six to TextView.
   * The row layout must contain all eight ids, or bind fails before the adapter can write to the
   * row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_auction_good_icon_iv, "field 'itemAuctionGoodIconIv'");
    target.itemAuctionGoodIconIv = finder.<ImageView>castView(view, R.id.item_auction_good_icon_iv, "field 'itemAuctionGoodIconIv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_title_tv, "field 'itemAuctionGoodTitleTv'");
    target.itemAuctionGoodTitleTv = finder.<TextView>castView(view, R.id.item_auction_good_title_tv, "field 'itemAuctionGoodTitleTv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_like_tv, "field 'itemAuctionGoodLikeTv'");
    target.itemAuctionGoodLikeTv = finder.<TextView>castView(view, R.id.item_auction_good_like_tv, "field 'itemAuctionGoodLikeTv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_lot_tv, "field 'itemAuctionGoodLotTv'");
    target.itemAuctionGoodLotTv = finder.<TextView>castView(view, R.id.item_auction_good_lot_tv, "field 'itemAuctionGoodLotTv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_guess_tv, "field 'itemAuctionGoodGuessTv'");
    target.itemAuctionGoodGuessTv = finder.<TextView>castView(view, R.id.item_auction_good_guess_tv, "field 'itemAuctionGoodGuessTv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_address_tv, "field 'itemAuctionGoodAddressTv'");
    target.itemAuctionGoodAddressTv = finder.<TextView>castView(view, R.id.item_auction_good_address_tv, "field 'itemAuctionGoodAddressTv'");
    view = finder.findRequiredView(source, R.id.item_auction_good_transaction_price_tv, "field 'itemAuctionGoodTransactionPriceTv'");
    target.itemAuctionGoodTransactionPriceTv = finder.<TextView>castView(view, R.id.item_auction_good_transaction_price_tv, "field 'itemAuctionGoodTransactionPriceTv'");
    view = finder.findRequiredView(source, R.id.love_state_iv, "field 'loveStateIv'");
    target.loveStateIv = finder.<ImageView>castView(view, R.id.love_state_iv, "field 'loveStateIv'");
  }

  /**
   * Clears each of the eight fields set in bind so the holder keeps no view of the row.
   */
  @Override public void unbind(T target) {
    target.itemAuctionGoodIconIv = null;
    target.itemAuctionGoodTitleTv = null;
    target.itemAuctionGoodLikeTv = null;
    target.itemAuctionGoodLotTv = null;
    target.itemAuctionGoodGuessTv = null;
    target.itemAuctionGoodAddressTv = null;
    target.itemAuctionGoodTransactionPriceTv = null;
    target.loveStateIv = null;
  }
}
