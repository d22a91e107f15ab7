/*
 * Binds the artist screen's views into the fields of an ArtistActivity and clears them again on
 * unbind. bind looks up each view by resource id through the finder and casts it to its field's
 * type. The first three views also get a click listener that forwards to the target's single
 * onClick. unbind nulls the same fields, so the target keeps no view references after unbinding.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class ArtistActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.ArtistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error rather than returning null when the id is absent, and
    // the description string names the field and method for that message, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.new_user_header_add_friends_tv, "field 'newUserHeaderAddFriendsTv' and method 'onClick'");
    target.newUserHeaderAddFriendsTv = finder.castView(view, R.id.new_user_header_add_friends_tv, "field 'newUserHeaderAddFriendsTv'");
    // All three clickable views call the same target.onClick, which tells them apart by view id;
    // the debouncing listener drops a second click arriving right after the first, so one tap
    // cannot send two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.artist_back_iv, "field 'artistBackIv' and method 'onClick'");
    target.artistBackIv = finder.castView(view, R.id.artist_back_iv, "field 'artistBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.artist_share_iv, "field 'artistShareIv' and method 'onClick'");
    target.artistShareIv = finder.castView(view, R.id.artist_share_iv, "field 'artistShareIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound to fields only, with no click handling.
    view = finder.findRequiredView(source, R.id.act_artist_tl, "field 'actArtistTl'");
    target.actArtistTl = finder.castView(view, R.id.act_artist_tl, "field 'actArtistTl'");
    view = finder.findRequiredView(source, R.id.act_artist_vp, "field 'actArtistVp'");
    target.actArtistVp = finder.castView(view, R.id.act_artist_vp, "field 'actArtistVp'");
    view = finder.findRequiredView(source, R.id.artist_user_pic_iv, "field 'artistUserPicIv'");
    target.artistUserPicIv = finder.castView(view, R.id.artist_user_pic_iv, "field 'artistUserPicIv'");
    view = finder.findRequiredView(source, R.id.artist_name_tv, "field 'artistNameTv'");
    target.artistNameTv = finder.castView(view, R.id.artist_name_tv, "field 'artistNameTv'");
    view = finder.findRequiredView(source, R.id.artist_follow_count_tv, "field 'artistFollowCountTv'");
    target.artistFollowCountTv = finder.castView(view, R.id.artist_follow_count_tv, "field 'artistFollowCountTv'");
    view = finder.findRequiredView(source, R.id.artist_bg_iv, "field 'artistBgIv'");
    target.artistBgIv = finder.castView(view, R.id.artist_bg_iv, "field 'artistBgIv'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
  }

  /**
   * Nulls exactly the fields that bind assigned; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.newUserHeaderAddFriendsTv = null;
    target.artistBackIv = null;
    target.artistShareIv = null;
    target.actArtistTl = null;
    target.actArtistVp = null;
    target.artistUserPicIv = null;
    target.artistNameTv = null;
    target.artistFollowCountTv = null;
    target.artistBgIv = null;
    target.flProgressbar = null;
  }
}
