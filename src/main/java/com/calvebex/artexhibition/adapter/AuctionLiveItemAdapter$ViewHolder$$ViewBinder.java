/*
 * Connects the six view fields of the live-auction ViewHolder to widgets in an inflated row, and
 * clears them again. The ids match the auction-list binder because the live adapter inflates the
 * same item_main_auction_list layout. ButterKnife.bind in the holder's constructor passes the row
 * in as source.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class AuctionLiveItemAdapter$ViewHolder$$ViewBinder<T extends AuctionLiveItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a widget of the wrong type makes bind fail at once, naming the field in the
   * message, so the holder never starts out with a null or mistyped view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_main_auction_title_tv, "field 'itemMainAuctionTitleTv'");
    target.itemMainAuctionTitleTv = finder.castView(view, R.id.item_main_auction_title_tv, "field 'itemMainAuctionTitleTv'");
    view = finder.findRequiredView(source, R.id.item_main_auction_state_tv, "field 'itemMainAuctionStateTv'");
    target.itemMainAuctionStateTv = finder.castView(view, R.id.item_main_auction_state_tv, "field 'itemMainAuctionStateTv'");
    view = finder.findRequiredView(source, R.id.item_main_auction_icon_iv, "field 'itemMainAuctionIconIv'");
    target.itemMainAuctionIconIv = finder.castView(view, R.id.item_main_auction_icon_iv, "field 'itemMainAuctionIconIv'");
    view = finder.findRequiredView(source, R.id.item_main_auction_name_tv, "field 'itemMainAuctionNameTv'");
    target.itemMainAuctionNameTv = finder.castView(view, R.id.item_main_auction_name_tv, "field 'itemMainAuctionNameTv'");
    view = finder.findRequiredView(source, R.id.item_main_auction_time_tv, "field 'itemMainAuctionTimeTv'");
    target.itemMainAuctionTimeTv = finder.castView(view, R.id.item_main_auction_time_tv, "field 'itemMainAuctionTimeTv'");
    view = finder.findRequiredView(source, R.id.item_main_auction_place_tv, "field 'itemMainAuctionPlaceTv'");
    target.itemMainAuctionPlaceTv = finder.castView(view, R.id.item_main_auction_place_tv, "field 'itemMainAuctionPlaceTv'");
  }

  /**
   * Only the bound fields are cleared, and stateTextColors is left as it is.
   */
  @Override public void unbind(T target) {
    target.itemMainAuctionTitleTv = null;
    target.itemMainAuctionStateTv = null;
    target.itemMainAuctionIconIv = null;
    target.itemMainAuctionNameTv = null;
    target.itemMainAuctionTimeTv = null;
    target.itemMainAuctionPlaceTv = null;
  }
}
