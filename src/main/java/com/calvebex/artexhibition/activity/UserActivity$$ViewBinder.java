/*
 * Finds the ParallaxListView by id within the source and casts it into the target's
 * activityUserPlv field, failing with the quoted description if it is absent. On unbind it clears
 * that field.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class UserActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.UserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_user_plv, "field 'activityUserPlv'");
    target.activityUserPlv = finder.castView(view, R.id.activity_user_plv, "field 'activityUserPlv'");
  }

  @Override
  public void unbind(T target) {
    target.activityUserPlv = null;
  }
}
