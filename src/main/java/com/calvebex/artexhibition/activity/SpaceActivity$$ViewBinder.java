/*
 * Connects the views of a SpaceActivity layout to the activity's fields and later detaches them.
 * bind looks up each view by id in the source, casts it to the field's type and assigns it. It
 * also gives the back button a debouncing click listener that forwards to the activity's onClick.
 * unbind sets the same six fields back to null, so bind must run before the fields are read.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class SpaceActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.SpaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_space_title_iv, "field 'actSpaceTitleIv'");
    target.actSpaceTitleIv = finder.castView(view, R.id.act_space_title_iv, "field 'actSpaceTitleIv'");
    // The description names both the field and the click method, so the message raised for a
    // missing view covers both bindings.
    view = finder.findRequiredView(source, R.id.act_space_back, "field 'actSpaceBack' and method 'onClick'");
    target.actSpaceBack = finder.castView(view, R.id.act_space_back, "field 'actSpaceBack'");
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so onClick receives
    // each burst of taps once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_space_tv, "field 'actSpaceTv'");
    target.actSpaceTv = finder.castView(view, R.id.act_space_tv, "field 'actSpaceTv'");
    view = finder.findRequiredView(source, R.id.act_space_tl, "field 'actSpaceTl'");
    target.actSpaceTl = finder.castView(view, R.id.act_space_tl, "field 'actSpaceTl'");
    view = finder.findRequiredView(source, R.id.act_space_vp, "field 'actSpaceVp'");
    target.actSpaceVp = finder.castView(view, R.id.act_space_vp, "field 'actSpaceVp'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the views be released with the layout once the binding ends.
    target.actSpaceTitleIv = null;
    target.actSpaceBack = null;
    target.actSpaceTv = null;
    target.actSpaceTl = null;
    target.actSpaceVp = null;
    target.flProgressbar = null;
  }
}
