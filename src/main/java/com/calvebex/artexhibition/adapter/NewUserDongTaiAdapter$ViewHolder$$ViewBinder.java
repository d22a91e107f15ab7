/*
 * Connects the row views of NewUserDongTaiAdapter.ViewHolder to its fields. bind looks up each of
 * eighteen view ids in the source view and stores the typed view in the matching holder field, and
 * unbind clears those same eighteen fields. The holder's constructor reaches bind through
 * ButterKnife.bind, so a holder is usable only once its row view has been inflated and passed in.
 * The two methods mirror each other field for field, so a field added to one belongs in the other
 * too.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.calvebex.artexhibition.R;

/**
 * Typed to the holder so every assignment below writes its package-private fields directly, with
 * no per-field reflection; this is why the class must sit in the adapter's own package.
 */
public class NewUserDongTaiAdapter$ViewHolder$$ViewBinder<T extends NewUserDongTaiAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * source is the inflated row view. findRequiredView searches it for each id and fails with an
   * error quoting the description string if the id is absent. castView then turns the plain View
   * into the field's declared type, such as IdentityImageView or JCVideoPlayerStandard, and fails
   * with the same description on a type mismatch.
   */
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    // Lookups run in field order and all reuse the one local view, so a failure stops binding
    // partway and leaves every later field unset.
    view = finder.findRequiredView(source, R.id.my_item_community_page_user_pic_civ, "field 'myItemCommunityPageUserPicCiv'");
    target.myItemCommunityPageUserPicCiv = finder.castView(view, R.id.my_item_community_page_user_pic_civ, "field 'myItemCommunityPageUserPicCiv'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_user_name, "field 'myItemCommunityPageUserName'");
    target.myItemCommunityPageUserName = finder.castView(view, R.id.my_item_community_page_user_name, "field 'myItemCommunityPageUserName'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_time_tv, "field 'myItemCommunityPageTimeTv'");
    target.myItemCommunityPageTimeTv = finder.castView(view, R.id.my_item_community_page_time_tv, "field 'myItemCommunityPageTimeTv'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_delete_tv, "field 'myItemCommunityPageDeleteTv'");
    target.myItemCommunityPageDeleteTv = finder.castView(view, R.id.my_item_community_page_delete_tv, "field 'myItemCommunityPageDeleteTv'");
    // contentTv lacks the my_item_community_page prefix the other ids share, so the row layout
    // must define that exact id.
    view = finder.findRequiredView(source, R.id.contentTv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.contentTv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_gv, "field 'myItemCommunityPageGv'");
    target.myItemCommunityPageGv = finder.castView(view, R.id.my_item_community_page_gv, "field 'myItemCommunityPageGv'");
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
    view = finder.findRequiredView(source, R.id.video_rl, "field 'videoRl'");
    target.videoRl = finder.castView(view, R.id.video_rl, "field 'videoRl'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_hlv, "field 'myItemCommunityPageHlv'");
    target.myItemCommunityPageHlv = finder.castView(view, R.id.my_item_community_page_hlv, "field 'myItemCommunityPageHlv'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_three_points_iv, "field 'myItemCommunityPageThreePointsIv'");
    target.myItemCommunityPageThreePointsIv = finder.castView(view, R.id.my_item_community_page_three_points_iv, "field 'myItemCommunityPageThreePointsIv'");
    view = finder.findRequiredView(source, R.id.item_my_community_hlv_rl, "field 'itemMyCommunityHlvRl'");
    target.itemMyCommunityHlvRl = finder.castView(view, R.id.item_my_community_hlv_rl, "field 'itemMyCommunityHlvRl'");
    view = finder.findRequiredView(source, R.id.hengxian_tv, "field 'hengxianTv'");
    target.hengxianTv = finder.castView(view, R.id.hengxian_tv, "field 'hengxianTv'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_like_count_iv, "field 'myItemCommunityPageLikeCountIv'");
    target.myItemCommunityPageLikeCountIv = finder.castView(view, R.id.my_item_community_page_like_count_iv, "field 'myItemCommunityPageLikeCountIv'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_like_count_tv, "field 'myItemCommunityPageLikeCountTv'");
    target.myItemCommunityPageLikeCountTv = finder.castView(view, R.id.my_item_community_page_like_count_tv, "field 'myItemCommunityPageLikeCountTv'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_comments_count_iv, "field 'myItemCommunityPageCommentsCountIv'");
    target.myItemCommunityPageCommentsCountIv = finder.castView(view, R.id.my_item_community_page_comments_count_iv, "field 'myItemCommunityPageCommentsCountIv'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_comments_count_tv, "field 'myItemCommunityPageCommentsCountTv'");
    target.myItemCommunityPageCommentsCountTv = finder.castView(view, R.id.my_item_community_page_comments_count_tv, "field 'myItemCommunityPageCommentsCountTv'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_comments_lv, "field 'myItemCommunityPageCommentsLv'");
    target.myItemCommunityPageCommentsLv = finder.castView(view, R.id.my_item_community_page_comments_lv, "field 'myItemCommunityPageCommentsLv'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_more_comments_ll, "field 'myItemCommunityPageMoreCommentsLl'");
    target.myItemCommunityPageMoreCommentsLl = finder.castView(view, R.id.my_item_community_page_more_comments_ll, "field 'myItemCommunityPageMoreCommentsLl'");
  }

  /**
   * Drops the holder's references to the row's views so the holder stops keeping them reachable;
   * each field stays null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.myItemCommunityPageUserPicCiv = null;
    target.myItemCommunityPageUserName = null;
    target.myItemCommunityPageTimeTv = null;
    target.myItemCommunityPageDeleteTv = null;
    target.contentTv = null;
    target.myItemCommunityPageGv = null;
    target.videoplayer = null;
    target.videoRl = null;
    target.myItemCommunityPageHlv = null;
    target.myItemCommunityPageThreePointsIv = null;
    target.itemMyCommunityHlvRl = null;
    target.hengxianTv = null;
    target.myItemCommunityPageLikeCountIv = null;
    target.myItemCommunityPageLikeCountTv = null;
    target.myItemCommunityPageCommentsCountIv = null;
    target.myItemCommunityPageCommentsCountTv = null;
    target.myItemCommunityPageCommentsLv = null;
    target.myItemCommunityPageMoreCommentsLl = null;
  }
}
