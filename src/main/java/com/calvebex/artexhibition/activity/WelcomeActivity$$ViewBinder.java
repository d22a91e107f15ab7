/*
 * Binds WelcomeActivity's two views: bind finds each required view by id in source, casts it and
 * stores it in the target's field. unbind sets both fields back to null, so bind must run again
 * before they are used.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_welcome, "field 'ivWelcome'");
    target.ivWelcome = finder.castView(view, R.id.iv_welcome, "field 'ivWelcome'");
    view = finder.findRequiredView(source, R.id.welcom_skip_tv, "field 'welcomSkipTv'");
    target.welcomSkipTv = finder.castView(view, R.id.welcom_skip_tv, "field 'welcomSkipTv'");
  }

  @Override
  public void unbind(T target) {
    target.ivWelcome = null;
    target.welcomSkipTv = null;
  }
}
