/*
 * Binds the guide screen's pager, start button, dot row and red dot into GuideActivity, and unbind
 * nulls those four fields.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'");
    // This forwards to the empty no-arg onClick(). GuideActivity then calls
    // setOnClickListener(this) after binding, which replaces this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.iv_point_red, "field 'ivPointRed'");
    target.ivPointRed = finder.castView(view, R.id.iv_point_red, "field 'ivPointRed'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.btnStart = null;
    target.llContainer = null;
    target.ivPointRed = null;
  }
}
