/*
 * Binds the five views of one play-filter row to its holder's fields: bind looks up each id in the
 * source view and casts it to the field's type, and unbind sets the same five fields back to null.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class ActPlayFilterAdapter$ViewHolder$$ViewBinder<T extends ActPlayFilterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description goes into the error raised when an id is missing from the
    // layout, so item_select_play must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.rl_select_content, "field 'rl_select_content'");
    target.rl_select_content = finder.castView(view, R.id.rl_select_content, "field 'rl_select_content'");
    view = finder.findRequiredView(source, R.id.tv_time_info, "field 'tv_time_info'");
    target.tv_time_info = finder.castView(view, R.id.tv_time_info, "field 'tv_time_info'");
    view = finder.findRequiredView(source, R.id.tv_full_sign, "field 'tv_full_sign'");
    target.tv_full_sign = finder.castView(view, R.id.tv_full_sign, "field 'tv_full_sign'");
    view = finder.findRequiredView(source, R.id.tv_apply_sign, "field 'tv_apply_sign'");
    target.tv_apply_sign = finder.castView(view, R.id.tv_apply_sign, "field 'tv_apply_sign'");
    view = finder.findRequiredView(source, R.id.tv_free_sign, "field 'tv_free_sign'");
    target.tv_free_sign = finder.castView(view, R.id.tv_free_sign, "field 'tv_free_sign'");
  }

  /**
   * Clearing the fields lets the holder stop referencing the row's views; none of them may be
   * touched after this until bind runs again.
   */
  @Override public void unbind(T target) {
    target.rl_select_content = null;
    target.tv_time_info = null;
    target.tv_full_sign = null;
    target.tv_apply_sign = null;
    target.tv_free_sign = null;
  }
}
