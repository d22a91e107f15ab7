/*
 * Connects each view of the community detail layout to its field on the activity, and sends clicks
 * on six of those views to the activity's single onClick handler. bind looks up each view by
 * resource id in the given source, casts it to the field's declared type and stores it. unbind
 * then sets every one of those fields back to null. bind must run before the activity touches any
 * bound field.
 */
package com.calvebex.artexhibition.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.MyGridView;
import com.calvebex.artexhibition.view.MyViewPager;
import com.calvebex.artexhibition.view.RefreshScrollviewLayout.RefreshScrollviewLayout;
import com.calvebex.artexhibition.widget.IdentityImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Generic over the activity type, so a subclass of CommunityDetailActivity can be bound through
 * the same binder. ButterKnife finds this class for the activity by its $$ViewBinder suffix.
 */
public class CommunityDetailActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.CommunityDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever holds the views, here the activity passed to ButterKnife.bind(this), and
   * finder decides how ids are looked up in it. findRequiredView throws an exception quoting the
   * description string when an id is missing, so a layout without one of these ids fails at bind
   * time instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is stored into its field, and gets its click
    // listener, before the next lookup overwrites the local.
    View view;
    // The description names both the field and the onClick method because this view serves both.
    // The text only appears in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv' and method 'onClick'");
    // castView performs the cast and reports a failure with the field name when the layout
    // declares this id on a view of another type.
    target.newTitlebarBackIv = (ImageView) finder.castView(view, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv'");
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // quick double tap calls onClick once. Every forwarder here passes the clicked view, and the
    // activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    target.newTitlebarTitleTv = (TextView) finder.castView(view, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    view = finder.findRequiredView(source, R.id.new_titlebar_msg_iv, "field 'newTitlebarMsgIv' and method 'onClick'");
    target.newTitlebarMsgIv = (ImageView) finder.castView(view, R.id.new_titlebar_msg_iv, "field 'newTitlebarMsgIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_msg_tv, "field 'newTitlebarMsgTv'");
    target.newTitlebarMsgTv = (TextView) finder.castView(view, R.id.new_titlebar_msg_tv, "field 'newTitlebarMsgTv'");
    // Cast to the custom IdentityImageView, so the layout must declare this id with that widget
    // class or a subclass of it.
    view = finder.findRequiredView(source, R.id.my_item_community_page_user_pic_civ, "field 'myItemCommunityPageUserPicCiv' and method 'onClick'");
    target.myItemCommunityPageUserPicCiv = (IdentityImageView) finder.castView(view, R.id.my_item_community_page_user_pic_civ, "field 'myItemCommunityPageUserPicCiv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_item_community_page_user_name, "field 'myItemCommunityPageUserName'");
    target.myItemCommunityPageUserName = (TextView) finder.castView(view, R.id.my_item_community_page_user_name, "field 'myItemCommunityPageUserName'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_time_tv, "field 'myItemCommunityPageTimeTv'");
    target.myItemCommunityPageTimeTv = (TextView) finder.castView(view, R.id.my_item_community_page_time_tv, "field 'myItemCommunityPageTimeTv'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_guanzhu_tv, "field 'myItemCommunityPageGuanzhuTv' and method 'onClick'");
    target.myItemCommunityPageGuanzhuTv = (TextView) finder.castView(view, R.id.my_item_community_page_guanzhu_tv, "field 'myItemCommunityPageGuanzhuTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_item_community_page_content_tv, "field 'myItemCommunityPageContentTv'");
    target.myItemCommunityPageContentTv = (TextView) finder.castView(view, R.id.my_item_community_page_content_tv, "field 'myItemCommunityPageContentTv'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_gv, "field 'myItemCommunityPageGv'");
    target.myItemCommunityPageGv = (MyGridView) finder.castView(view, R.id.my_item_community_page_gv, "field 'myItemCommunityPageGv'");
    // Video player widget from the jcvideoplayer library. The activity later calls setUp on it and
    // loads the thumbnail into its thumbImageView.
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = (JCVideoPlayerStandard) finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
    view = finder.findRequiredView(source, R.id.video_rl, "field 'videoRl'");
    target.videoRl = (RelativeLayout) finder.castView(view, R.id.video_rl, "field 'videoRl'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_like_count_iv, "field 'myItemCommunityPageLikeCountIv' and method 'onClick'");
    target.myItemCommunityPageLikeCountIv = (ImageView) finder.castView(view, R.id.my_item_community_page_like_count_iv, "field 'myItemCommunityPageLikeCountIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_item_community_page_like_count_tv, "field 'myItemCommunityPageLikeCountTv'");
    target.myItemCommunityPageLikeCountTv = (TextView) finder.castView(view, R.id.my_item_community_page_like_count_tv, "field 'myItemCommunityPageLikeCountTv'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_comments_count_iv, "field 'myItemCommunityPageCommentsCountIv'");
    target.myItemCommunityPageCommentsCountIv = (ImageView) finder.castView(view, R.id.my_item_community_page_comments_count_iv, "field 'myItemCommunityPageCommentsCountIv'");
    view = finder.findRequiredView(source, R.id.my_item_community_page_comments_count_tv, "field 'myItemCommunityPageCommentsCountTv'");
    target.myItemCommunityPageCommentsCountTv = (TextView) finder.castView(view, R.id.my_item_community_page_comments_count_tv, "field 'myItemCommunityPageCommentsCountTv'");
    view = finder.findRequiredView(source, R.id.community_detail_tablayout, "field 'communityDetailTablayout'");
    target.communityDetailTablayout = (TabLayout) finder.castView(view, R.id.community_detail_tablayout, "field 'communityDetailTablayout'");
    view = finder.findRequiredView(source, R.id.community_detail_vp, "field 'communityDetailVp'");
    target.communityDetailVp = (MyViewPager) finder.castView(view, R.id.community_detail_vp, "field 'communityDetailVp'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'llContainer'");
    // The refresh container is a custom RefreshScrollviewLayout. The activity registers itself on
    // it as both refresh and load listener right after binding.
    view = finder.findRequiredView(source, R.id.swipe_refresh_community_detail, "field 'swipeRefreshCommunityDetail'");
    target.swipeRefreshCommunityDetail = (RefreshScrollviewLayout) finder.castView(view, R.id.swipe_refresh_community_detail, "field 'swipeRefreshCommunityDetail'");
    view = finder.findRequiredView(source, R.id.community_detail_add_comment_et, "field 'communityDetailAddCommentEt'");
    target.communityDetailAddCommentEt = (EditText) finder.castView(view, R.id.community_detail_add_comment_et, "field 'communityDetailAddCommentEt'");
    // The send button is the last view here to get a click forwarder. The fields bound after it
    // are plain view references.
    view = finder.findRequiredView(source, R.id.community_detail_send_comment_tv, "field 'communityDetailSendCommentTv' and method 'onClick'");
    target.communityDetailSendCommentTv = (TextView) finder.castView(view, R.id.community_detail_send_comment_tv, "field 'communityDetailSendCommentTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_comment_ll, "field 'addCommentLl'");
    target.addCommentLl = (LinearLayout) finder.castView(view, R.id.add_comment_ll, "field 'addCommentLl'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = (ProgressBar) finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.common_progress_bar, "field 'commonProgressBar'");
    target.commonProgressBar = (LinearLayout) finder.castView(view, R.id.common_progress_bar, "field 'commonProgressBar'");
    // Loading overlay, which the activity hides once the detail request succeeds.
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = (FrameLayout) finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order. Click listeners set in bind stay
   * attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.newTitlebarBackIv = null;
    target.newTitlebarTitleTv = null;
    target.newTitlebarMsgIv = null;
    target.newTitlebarMsgTv = null;
    target.myItemCommunityPageUserPicCiv = null;
    target.myItemCommunityPageUserName = null;
    target.myItemCommunityPageTimeTv = null;
    target.myItemCommunityPageGuanzhuTv = null;
    target.myItemCommunityPageContentTv = null;
    target.myItemCommunityPageGv = null;
    target.videoplayer = null;
    target.videoRl = null;
    target.myItemCommunityPageLikeCountIv = null;
    target.myItemCommunityPageLikeCountTv = null;
    target.myItemCommunityPageCommentsCountIv = null;
    target.myItemCommunityPageCommentsCountTv = null;
    target.communityDetailTablayout = null;
    target.communityDetailVp = null;
    target.llContainer = null;
    target.swipeRefreshCommunityDetail = null;
    target.communityDetailAddCommentEt = null;
    target.communityDetailSendCommentTv = null;
    target.addCommentLl = null;
    target.progressbar = null;
    target.text = null;
    target.commonProgressBar = null;
    target.flProgressbar = null;
  }
}
