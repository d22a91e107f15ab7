/*
 * Binds the views of UserMessageActivity's layout into its fields and clears them again, using
 * ButterKnife's Finder to look up each view by resource id. bind must run after the layout is set,
 * because every lookup is required and fails when an id is absent or the view has the wrong type.
 * The back button and the four message rows get debounced click listeners that all forward to the
 * single onClick method, which tells them apart by view id. unbind only nulls the fields and
 * leaves the listeners on the views.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class UserMessageActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.UserMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument of findRequiredView and castView is the text used in the error raised when
   * the id is missing or the cast fails, so it names the field and, where there is one, the click
   * method too.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv' and method 'onClick'");
    target.newTitlebarBackIv = finder.castView(view, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    target.newTitlebarTitleTv = finder.castView(view, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    view = finder.findRequiredView(source, R.id.new_titlebar_msg_iv, "field 'newTitlebarMsgIv'");
    target.newTitlebarMsgIv = finder.castView(view, R.id.new_titlebar_msg_iv, "field 'newTitlebarMsgIv'");
    view = finder.findRequiredView(source, R.id.message_zan_count_tv, "field 'messageZanCountTv'");
    target.messageZanCountTv = finder.castView(view, R.id.message_zan_count_tv, "field 'messageZanCountTv'");
    // Each row with a click handler is looked up once, and that view is used for both the field
    // and the listener; the count TextViews beside the rows get no listener.
    view = finder.findRequiredView(source, R.id.message_zan_rl, "field 'messageZanRl' and method 'onClick'");
    target.messageZanRl = finder.castView(view, R.id.message_zan_rl, "field 'messageZanRl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.message_comment_count_tv, "field 'messageCommentCountTv'");
    target.messageCommentCountTv = finder.castView(view, R.id.message_comment_count_tv, "field 'messageCommentCountTv'");
    view = finder.findRequiredView(source, R.id.message_comment_rl, "field 'messageCommentRl' and method 'onClick'");
    target.messageCommentRl = finder.castView(view, R.id.message_comment_rl, "field 'messageCommentRl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.message_zan_follow_tv, "field 'messageZanFollowTv'");
    target.messageZanFollowTv = finder.castView(view, R.id.message_zan_follow_tv, "field 'messageZanFollowTv'");
    view = finder.findRequiredView(source, R.id.message_follow_rl, "field 'messageFollowRl' and method 'onClick'");
    target.messageFollowRl = finder.castView(view, R.id.message_follow_rl, "field 'messageFollowRl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.message_notice_count_tv, "field 'messageNoticeCountTv'");
    target.messageNoticeCountTv = finder.castView(view, R.id.message_notice_count_tv, "field 'messageNoticeCountTv'");
    view = finder.findRequiredView(source, R.id.message_notice_rl, "field 'messageNoticeRl' and method 'onClick'");
    target.messageNoticeRl = finder.castView(view, R.id.message_notice_rl, "field 'messageNoticeRl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.message_follow_iv, "field 'messageFollowIv'");
    target.messageFollowIv = finder.castView(view, R.id.message_follow_iv, "field 'messageFollowIv'");
    // The refresh layout is bound last and gets no listener here; the activity attaches its own
    // refresh listener after bind returns.
    view = finder.findRequiredView(source, R.id.swipe_message, "field 'swipeMessage'");
    target.swipeMessage = finder.castView(view, R.id.swipe_message, "field 'swipeMessage'");
  }

  /**
   * Nulling the fields lets the views be released with the activity, and any later access to them
   * throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.newTitlebarBackIv = null;
    target.newTitlebarTitleTv = null;
    target.newTitlebarMsgIv = null;
    target.messageZanCountTv = null;
    target.messageZanRl = null;
    target.messageCommentCountTv = null;
    target.messageCommentRl = null;
    target.messageZanFollowTv = null;
    target.messageFollowRl = null;
    target.messageNoticeCountTv = null;
    target.messageNoticeRl = null;
    target.messageFollowIv = null;
    target.swipeMessage = null;
  }
}
