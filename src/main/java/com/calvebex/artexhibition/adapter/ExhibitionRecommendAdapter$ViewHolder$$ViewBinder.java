/*
 * Copies eleven views of a recommended-exhibition row into ExhibitionRecommendAdapter.ViewHolder
 * and clears them again. bind looks up each id in source through the finder, which fails with the
 * quoted field name when the view is absent, and casts the view to the field's declared type.
 * unbind nulls the same eleven fields. The ids must match both the row layout and the @Bind ids on
 * the holder, including item_mian_browse_state as spelled.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.CircleImageView;

/**
 * T is bounded by ExhibitionRecommendAdapter.ViewHolder, and this class is in the same package, so
 * it can assign that holder's package-private fields directly.
 */
public class ExhibitionRecommendAdapter$ViewHolder$$ViewBinder<T extends ExhibitionRecommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the field in the error thrown when a lookup or cast fails.
    view = finder.findRequiredView(source, R.id.item_mian_browse_state, "field 'itemMainBrowseState'");
    target.itemMainBrowseState = finder.castView(view, R.id.item_mian_browse_state, "field 'itemMainBrowseState'");
    view = finder.findRequiredView(source, R.id.item_main_love_state, "field 'itemMainLoveState'");
    target.itemMainLoveState = finder.castView(view, R.id.item_main_love_state, "field 'itemMainLoveState'");
    view = finder.findRequiredView(source, R.id.item_main_exhibition_type, "field 'itemMainExhibitionType'");
    target.itemMainExhibitionType = finder.castView(view, R.id.item_main_exhibition_type, "field 'itemMainExhibitionType'");
    view = finder.findRequiredView(source, R.id.item_main_exhibition_big_iv, "field 'itemMainExhibitionBigIv'");
    target.itemMainExhibitionBigIv = finder.castView(view, R.id.item_main_exhibition_big_iv, "field 'itemMainExhibitionBigIv'");
    // castView returns the view as the field's type, here CircleImageView, so the layout must put
    // that view class at this id or binding fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.item_main_exhibition_small_iv, "field 'itemMainExhibitionSmallIv'");
    target.itemMainExhibitionSmallIv = finder.castView(view, R.id.item_main_exhibition_small_iv, "field 'itemMainExhibitionSmallIv'");
    view = finder.findRequiredView(source, R.id.item_main_exhibition_museum_tv, "field 'itemMainExhibitionMuseumTv'");
    target.itemMainExhibitionMuseumTv = finder.castView(view, R.id.item_main_exhibition_museum_tv, "field 'itemMainExhibitionMuseumTv'");
    view = finder.findRequiredView(source, R.id.item_main_exhibition_title_tv, "field 'itemMainExhibitionTitleTv'");
    target.itemMainExhibitionTitleTv = finder.castView(view, R.id.item_main_exhibition_title_tv, "field 'itemMainExhibitionTitleTv'");
    view = finder.findRequiredView(source, R.id.item_main_exhibition_state_tv, "field 'itemMainExhibitionStateTv'");
    target.itemMainExhibitionStateTv = finder.castView(view, R.id.item_main_exhibition_state_tv, "field 'itemMainExhibitionStateTv'");
    view = finder.findRequiredView(source, R.id.item_main_exhibition_place_tv, "field 'itemMainExhibitionPlaceTv'");
    target.itemMainExhibitionPlaceTv = finder.castView(view, R.id.item_main_exhibition_place_tv, "field 'itemMainExhibitionPlaceTv'");
    view = finder.findRequiredView(source, R.id.item_main_exhibition_look_tv, "field 'itemMainExhibitionLookTv'");
    target.itemMainExhibitionLookTv = finder.castView(view, R.id.item_main_exhibition_look_tv, "field 'itemMainExhibitionLookTv'");
    view = finder.findRequiredView(source, R.id.item_main_exhibition_like_tv, "field 'itemMainExhibitionLikeTv'");
    target.itemMainExhibitionLikeTv = finder.castView(view, R.id.item_main_exhibition_like_tv, "field 'itemMainExhibitionLikeTv'");
  }

  /**
   * Nulls every field that bind set, so the holder must be bound again before its views are used.
   */
  @Override public void unbind(T target) {
    target.itemMainBrowseState = null;
    target.itemMainLoveState = null;
    target.itemMainExhibitionType = null;
    target.itemMainExhibitionBigIv = null;
    target.itemMainExhibitionSmallIv = null;
    target.itemMainExhibitionMuseumTv = null;
    target.itemMainExhibitionTitleTv = null;
    target.itemMainExhibitionStateTv = null;
    target.itemMainExhibitionPlaceTv = null;
    target.itemMainExhibitionLookTv = null;
    target.itemMainExhibitionLikeTv = null;
  }
}
