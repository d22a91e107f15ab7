/*
 * Wires OrderCompletionActivity's annotated view fields to the views in its inflated layout and
 * routes three clicks to its onClick. bind looks each view up by resource id in source, casts it
 * to the field's type and stores it on target. The back, check and share views also get a click
 * listener that forwards to target.onClick, which tells them apart by view id. unbind clears the
 * stored fields afterwards.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class OrderCompletionActivity$$ViewBinder<T extends OrderCompletionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids fails here with an
   * error quoting the description string, rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_payment_method, "field 'tv_payment_method'");
    target.tv_payment_method = finder.castView(view, R.id.tv_payment_method, "field 'tv_payment_method'");
    view = finder.findRequiredView(source, R.id.rl_ticketNotes, "field 'rl_ticketNotes'");
    target.rl_ticketNotes = finder.castView(view, R.id.rl_ticketNotes, "field 'rl_ticketNotes'");
    view = finder.findRequiredView(source, R.id.rl_activityNotes, "field 'rl_activityNotes'");
    target.rl_activityNotes = finder.castView(view, R.id.rl_activityNotes, "field 'rl_activityNotes'");
    view = finder.findRequiredView(source, R.id.tv_ticketNotes, "field 'tv_ticketNotes'");
    target.tv_ticketNotes = finder.castView(view, R.id.tv_ticketNotes, "field 'tv_ticketNotes'");
    view = finder.findRequiredView(source, R.id.tv_activityNotes, "field 'tv_activityNotes'");
    target.tv_activityNotes = finder.castView(view, R.id.tv_activityNotes, "field 'tv_activityNotes'");
    view = finder.findRequiredView(source, R.id.tv_pay_fee_content, "field 'tv_pay_fee_content'");
    target.tv_pay_fee_content = finder.castView(view, R.id.tv_pay_fee_content, "field 'tv_pay_fee_content'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'onClick'");
    target.tv_check = finder.castView(view, R.id.tv_check, "field 'tv_check'");
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // runs the re-enable step it posts, so a rapid double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow has no field on the activity, so it only gets a click listener and unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the eight fields bind assigned; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_payment_method = null;
    target.rl_ticketNotes = null;
    target.rl_activityNotes = null;
    target.tv_ticketNotes = null;
    target.tv_activityNotes = null;
    target.tv_pay_fee_content = null;
    target.tv_check = null;
    target.tv_share = null;
  }
}
