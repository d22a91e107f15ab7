/*
 * Binds the views of one post row to the fields of MyCommunityJxAdapter.ViewHolder, and clears
 * them again. The holder's constructor calls ButterKnife.bind on a freshly inflated row, which
 * reaches bind here. bind looks up each id under source as a required view, then casts it to the
 * type of the matching holder field. unbind sets those same fields back to null. A holder field
 * and its id have to be added or removed here in bind and unbind together, or the two lists fall
 * out of step.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

/**
 * T is bounded by MyCommunityJxAdapter.ViewHolder, so fields can be assigned directly on the
 * holder. Those fields have no access modifier, which works only because this class sits in the
 * same package.
 */
public class MyCommunityJxAdapter$ViewHolder$$ViewBinder<T extends MyCommunityJxAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each found view stays reachable only through
        // the target field it is assigned to.
        View view;
        // The description string names the field and goes into the failure message if this id is
        // not found under source. Every id here is required, so the row layout must contain all of
        // them.
        view = finder.findRequiredView(source, R.id.item_my_community_hlv_rl, "field 'myItemCommunityHlvRl'");
        // castView turns the found View into the declared field type. If the layout puts a
        // different widget class under this id, the failure happens here, at bind time, rather
        // than later when the adapter uses the field.
        target.myItemCommunityHlvRl = finder.castView(view, R.id.item_my_community_hlv_rl, "field 'myItemCommunityHlvRl'");
        view = finder.findRequiredView(source, R.id.my_item_community_page_user_pic_civ, "field 'myItemCommunityPageUserPicCiv'");
        target.myItemCommunityPageUserPicCiv = finder.castView(view, R.id.my_item_community_page_user_pic_civ, "field 'myItemCommunityPageUserPicCiv'");
        view = finder.findRequiredView(source, R.id.my_item_community_page_user_name, "field 'myItemCommunityPageUserName'");
        target.myItemCommunityPageUserName = finder.castView(view, R.id.my_item_community_page_user_name, "field 'myItemCommunityPageUserName'");
        view = finder.findRequiredView(source, R.id.my_item_community_page_time_tv, "field 'myItemCommunityPageTimeTv'");
        target.myItemCommunityPageTimeTv = finder.castView(view, R.id.my_item_community_page_time_tv, "field 'myItemCommunityPageTimeTv'");
        view = finder.findRequiredView(source, R.id.my_item_community_page_guanzhu_tv, "field 'myItemCommunityPageGuanzhuTv'");
        target.myItemCommunityPageGuanzhuTv = finder.castView(view, R.id.my_item_community_page_guanzhu_tv, "field 'myItemCommunityPageGuanzhuTv'");
        // The grid, the horizontal list and the comments list bound here and below are the views
        // the adapter later gives their own adapters and item-click listeners.
        view = finder.findRequiredView(source, R.id.my_item_community_page_gv, "field 'myItemCommunityPageGv'");
        target.myItemCommunityPageGv = finder.castView(view, R.id.my_item_community_page_gv, "field 'myItemCommunityPageGv'");
        view = finder.findRequiredView(source, R.id.my_item_community_page_hlv, "field 'myItemCommunityPageHlv'");
        target.myItemCommunityPageHlv = finder.castView(view, R.id.my_item_community_page_hlv, "field 'myItemCommunityPageHlv'");
        view = finder.findRequiredView(source, R.id.my_item_community_page_three_points_iv, "field 'myItemCommunityPageThreePointsIv'");
        target.myItemCommunityPageThreePointsIv = finder.castView(view, R.id.my_item_community_page_three_points_iv, "field 'myItemCommunityPageThreePointsIv'");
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
        view = finder.findRequiredView(source, R.id.contentTv, "field 'contentTv'");
        target.contentTv = finder.castView(view, R.id.contentTv, "field 'contentTv'");
        view = finder.findRequiredView(source, R.id.heng_xian_tv, "field 'hengXianTv'");
        target.hengXianTv = finder.castView(view, R.id.heng_xian_tv, "field 'hengXianTv'");
        // The adapter calls setUp on this field and loads a cover image into its thumbImageView,
        // so the view under this id must be the video player class.
        view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
        target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
        view = finder.findRequiredView(source, R.id.video_rl, "field 'videoRl'");
        target.videoRl = finder.castView(view, R.id.video_rl, "field 'videoRl'");
    }

    /**
     * Clears each field that bind assigned, in the same order, so the holder no longer references
     * the row's views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.myItemCommunityHlvRl = null;
        target.myItemCommunityPageUserPicCiv = null;
        target.myItemCommunityPageUserName = null;
        target.myItemCommunityPageTimeTv = null;
        target.myItemCommunityPageGuanzhuTv = null;
        target.myItemCommunityPageGv = null;
        target.myItemCommunityPageHlv = null;
        target.myItemCommunityPageThreePointsIv = null;
        target.myItemCommunityPageLikeCountIv = null;
        target.myItemCommunityPageLikeCountTv = null;
        target.myItemCommunityPageCommentsCountIv = null;
        target.myItemCommunityPageCommentsCountTv = null;
        target.myItemCommunityPageCommentsLv = null;
        target.myItemCommunityPageMoreCommentsLl = null;
        target.contentTv = null;
        target.hengXianTv = null;
        target.videoplayer = null;
        target.videoRl = null;
    }
}
