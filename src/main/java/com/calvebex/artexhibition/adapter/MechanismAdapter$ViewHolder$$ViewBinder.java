/*
 * ButterKnife view binder for MechanismAdapter.ViewHolder. ButterKnife.bind(this, view) in the
 * holder's constructor finds this class through its name, then fills the holder's six fields from
 * the row view. unbind clears those same fields.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.CircleImageView;

public class MechanismAdapter$ViewHolder$$ViewBinder<T extends MechanismAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws when the id is missing from the row layout; the quoted text names
   * the field in that error. castView casts the found view to the field's declared type, so the
   * icon view must be a CircleImageView.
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
   * Nulls every field bound above, so the holder no longer keeps references to the row's views.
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
