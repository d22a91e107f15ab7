/*
 * Binds the views of the detail screen's layout onto the fields of a DiscoverDetailActivity and
 * wires its clicks. bind looks up each required view by id in the source through the Finder and
 * stores the cast view in the matching field. For the nine clickable views it also attaches a
 * listener that forwards to the target's onClick, which tells them apart by id. unbind clears the
 * same seventeen fields once the views are no longer needed.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class DiscoverDetailActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.DiscoverDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through the same two steps: findRequiredView locates it by id, then castView
   * stores it in the field. A view that also takes clicks gets its listener right after, while it
   * is still held in the shared local. Because findRequiredView fails rather than returning null,
   * every field is non-null once bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method that need this id. ButterKnife puts it in the
    // error it raises when the layout has no such view, so it must stay in step with the field and
    // handler names.
    view = finder.findRequiredView(source, R.id.detail_pic_vp, "field 'detailPicIv' and method 'onClick'");
    target.detailPicIv = finder.castView(view, R.id.detail_pic_vp, "field 'detailPicIv'");
    // DebouncingOnClickListener drops a click that comes before an earlier one has been handled,
    // across all such listeners. So a double tap cannot, for example, start the same activity
    // twice before onClick returns.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_icon_civ, "field 'detailIconCiv' and method 'onClick'");
    target.detailIconCiv = finder.castView(view, R.id.detail_icon_civ, "field 'detailIconCiv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_museumname_tv, "field 'detailMuseumnameTv' and method 'onClick'");
    target.detailMuseumnameTv = finder.castView(view, R.id.detail_museumname_tv, "field 'detailMuseumnameTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_attention_iv, "field 'detailAttentionIv' and method 'onClick'");
    target.detailAttentionIv = finder.castView(view, R.id.detail_attention_iv, "field 'detailAttentionIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // From here, views with no click handler only get their field filled: the web view, the
    // comment header and list, the zoom scroll view and the progress overlay.
    view = finder.findRequiredView(source, R.id.detail_wv, "field 'detailWv'");
    target.detailWv = finder.castView(view, R.id.detail_wv, "field 'detailWv'");
    view = finder.findRequiredView(source, R.id.detail_comment_title, "field 'detailCommentTitle'");
    target.detailCommentTitle = finder.castView(view, R.id.detail_comment_title, "field 'detailCommentTitle'");
    view = finder.findRequiredView(source, R.id.detail_commentlist_lv, "field 'detailCommentlistLv'");
    target.detailCommentlistLv = finder.castView(view, R.id.detail_commentlist_lv, "field 'detailCommentlistLv'");
    view = finder.findRequiredView(source, R.id.detail_dzsv, "field 'detailDzsv'");
    target.detailDzsv = finder.castView(view, R.id.detail_dzsv, "field 'detailDzsv'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.detail_titlebar_tv, "field 'detailTitlebarTv'");
    target.detailTitlebarTv = finder.castView(view, R.id.detail_titlebar_tv, "field 'detailTitlebarTv'");
    // Back, share and like each go to the same onClick as the header views, and its switch picks
    // finish, share or collect by view id.
    view = finder.findRequiredView(source, R.id.detail_back_iv, "field 'detailBackIv' and method 'onClick'");
    target.detailBackIv = finder.castView(view, R.id.detail_back_iv, "field 'detailBackIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_share_iv, "field 'detailShareIv' and method 'onClick'");
    target.detailShareIv = finder.castView(view, R.id.detail_share_iv, "field 'detailShareIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_like_iv, "field 'detailLikeIv' and method 'onClick'");
    target.detailLikeIv = finder.castView(view, R.id.detail_like_iv, "field 'detailLikeIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_comment_ll, "field 'detailCommentLl' and method 'onClick'");
    target.detailCommentLl = finder.castView(view, R.id.detail_comment_ll, "field 'detailCommentLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Clicks on this layout reach onClick, but its switch has no case for this id, so they run no
    // branch there.
    view = finder.findRequiredView(source, R.id.detail_bottom_ll, "field 'detailBottomLl' and method 'onClick'");
    target.detailBottomLl = finder.castView(view, R.id.detail_bottom_ll, "field 'detailBottomLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_for_scrollview, "field 'rvForScrollview'");
    target.rvForScrollview = finder.castView(view, R.id.rv_for_scrollview, "field 'rvForScrollview'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
  }

  /**
   * Nulls all seventeen fields that bind filled, so the target stops holding the view tree. The
   * click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.detailPicIv = null;
    target.detailIconCiv = null;
    target.detailMuseumnameTv = null;
    target.detailAttentionIv = null;
    target.detailWv = null;
    target.detailCommentTitle = null;
    target.detailCommentlistLv = null;
    target.detailDzsv = null;
    target.flProgressbar = null;
    target.detailTitlebarTv = null;
    target.detailBackIv = null;
    target.detailShareIv = null;
    target.detailLikeIv = null;
    target.detailCommentLl = null;
    target.detailBottomLl = null;
    target.rvForScrollview = null;
    target.tvProgress = null;
  }
}
