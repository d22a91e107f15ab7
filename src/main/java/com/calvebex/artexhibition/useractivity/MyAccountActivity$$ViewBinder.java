/*
 * Connects MyAccountActivity's fields to the views in its layout. bind looks up each required view
 * by id in the source and casts it into the matching field of the target. It also gives the back
 * icon a debounced click listener that calls the target's onClick. unbind sets the same three
 * fields back to null.
 */
package com.calvebex.artexhibition.useractivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class MyAccountActivity$$ViewBinder<T extends com.calvebex.artexhibition.useractivity.MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field, or the field and method, so ButterKnife can name it
    // when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_myaccount_plv, "field 'activityMyaccountPlv'");
    target.activityMyaccountPlv = finder.castView(view, R.id.activity_myaccount_plv, "field 'activityMyaccountPlv'");
  }

  /**
   * Only the view fields are cleared; the click listener set in bind stays on the back icon view.
   */
  @Override public void unbind(T target) {
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.activityMyaccountPlv = null;
  }
}
