/*
 * Connects ActApplyActivity's annotated view fields to the views in its layout and sends clicks to
 * the activity's single onClick handler. bind looks up each id in source through the finder, casts
 * the view to the field's type and stores it on target. Four of the views also get a listener that
 * passes the clicked view to target.onClick, which switches on the view id. unbind clears every
 * field again, so the fields must not be used after it.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

// Generated code from Butter Knife. Do not modify!
public class ActApplyActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.ActApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so every id
    // bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.new_titlebar_title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.new_titlebar_back_iv, "field 'iv_back'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself
    // shortly afterwards, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tv_phone_num'");
    target.tv_phone_num = finder.castView(view, R.id.tv_phone_num, "field 'tv_phone_num'");
    view = finder.findRequiredView(source, R.id.activity_signup_price, "field 'activity_signup_price'");
    target.activity_signup_price = finder.castView(view, R.id.activity_signup_price, "field 'activity_signup_price'");
    view = finder.findRequiredView(source, R.id.rl_isneed_ticket, "field 'rl_isneed_ticket'");
    target.rl_isneed_ticket = finder.castView(view, R.id.rl_isneed_ticket, "field 'rl_isneed_ticket'");
    view = finder.findRequiredView(source, R.id.activity_signup_ticket_price, "field 'activity_signup_ticket_price'");
    target.activity_signup_ticket_price = finder.castView(view, R.id.activity_signup_ticket_price, "field 'activity_signup_ticket_price'");
    view = finder.findRequiredView(source, R.id.rl_play, "field 'rl_play'");
    target.rl_play = finder.castView(view, R.id.rl_play, "field 'rl_play'");
    view = finder.findRequiredView(source, R.id.tv_play_info, "field 'tv_play_info'");
    target.tv_play_info = finder.castView(view, R.id.tv_play_info, "field 'tv_play_info'");
    view = finder.findRequiredView(source, R.id.tv_total_signup_price, "field 'tv_total_signup_price'");
    target.tv_total_signup_price = finder.castView(view, R.id.tv_total_signup_price, "field 'tv_total_signup_price'");
    // The ticket checkbox forwards its clicks too; the checkbox has already toggled by then, so
    // onClick recomputes the total from the new checked state.
    view = finder.findRequiredView(source, R.id.cb_signup_ticket, "field 'cb_signup_ticket' and method 'onClick'");
    target.cb_signup_ticket = finder.castView(view, R.id.cb_signup_ticket, "field 'cb_signup_ticket'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The change-session and confirm buttons share the same handler, and onClick tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.btn_change_play, "field 'btn_change_play' and method 'onClick'");
    target.btn_change_play = finder.castView(view, R.id.btn_change_play, "field 'btn_change_play'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
  }

  /**
   * Only the fields are nulled; the views keep the click listeners set in bind, and those still
   * call into target.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.iv_back = null;
    target.tv_phone_num = null;
    target.activity_signup_price = null;
    target.rl_isneed_ticket = null;
    target.activity_signup_ticket_price = null;
    target.rl_play = null;
    target.tv_play_info = null;
    target.tv_total_signup_price = null;
    target.cb_signup_ticket = null;
    target.btn_change_play = null;
    target.btn_confirm = null;
    target.et_name = null;
  }
}
