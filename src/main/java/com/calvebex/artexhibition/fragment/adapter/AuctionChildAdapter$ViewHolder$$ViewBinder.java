/*
 * Fills the six view fields of the auction row holder by resource id through ButterKnife's Finder,
 * and clears them on unbind. Each lookup is required: if an id is missing from the layout, the
 * finder raises its error using the field description passed in. castView converts the found View
 * to the type of the field. The holder's constructor runs this through ButterKnife.bind and reads
 * the state TextView right after, so every field here must be assigned before that read.
 */
package com.calvebex.artexhibition.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.CircleImageView;

public class AuctionChildAdapter$ViewHolder$$ViewBinder<T extends com.calvebex.artexhibition.fragment.adapter.AuctionChildAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_main_auction_title_tv, "field 'itemMainAuctionTitleTv'");
    target.itemMainAuctionTitleTv = finder.castView(view, R.id.item_main_auction_title_tv, "field 'itemMainAuctionTitleTv'");
    view = finder.findRequiredView(source, R.id.item_main_auction_state_tv, "field 'itemMainAuctionStateTv'");
    target.itemMainAuctionStateTv = finder.castView(view, R.id.item_main_auction_state_tv, "field 'itemMainAuctionStateTv'");
    view = finder.findRequiredView(source, R.id.item_main_auction_icon_iv, "field 'itemMainAuctionIconIv'");
    // The field is a CircleImageView, so the view at this id in the layout must be of that type
    // for the cast to work.
    target.itemMainAuctionIconIv = finder.castView(view, R.id.item_main_auction_icon_iv, "field 'itemMainAuctionIconIv'");
    view = finder.findRequiredView(source, R.id.item_main_auction_name_tv, "field 'itemMainAuctionNameTv'");
    target.itemMainAuctionNameTv = finder.castView(view, R.id.item_main_auction_name_tv, "field 'itemMainAuctionNameTv'");
    view = finder.findRequiredView(source, R.id.item_main_auction_time_tv, "field 'itemMainAuctionTimeTv'");
    target.itemMainAuctionTimeTv = finder.castView(view, R.id.item_main_auction_time_tv, "field 'itemMainAuctionTimeTv'");
    view = finder.findRequiredView(source, R.id.item_main_auction_place_tv, "field 'itemMainAuctionPlaceTv'");
    target.itemMainAuctionPlaceTv = finder.castView(view, R.id.item_main_auction_place_tv, "field 'itemMainAuctionPlaceTv'");
  }

  /**
   * Nulls all six references so the holder no longer points at the item's views after unbinding.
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
