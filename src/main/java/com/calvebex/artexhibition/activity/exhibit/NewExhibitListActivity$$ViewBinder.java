/*
 * Binds eleven views from the NewExhibitListActivity layout into that activity's fields and
 * connects three of them to its onClick method; unbind clears the same fields. bind looks up each
 * view by resource id with findRequiredView, casts it to the field's type with castView, and for
 * back, scan and shanchu_iv attaches a DebouncingOnClickListener that forwards to target.onClick.
 * The description string passed with each id names the field, so a missing or wrongly typed view
 * is reported by name. unbind only nulls fields, so the click listeners stay on the views.
 */
package com.calvebex.artexhibition.activity.exhibit;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class NewExhibitListActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.exhibit.NewExhibitListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is assigned to its field before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.exhibit_rv, "field 'exhibitRv'");
    target.exhibitRv = finder.castView(view, R.id.exhibit_rv, "field 'exhibitRv'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    // The description names both the field and the onClick method, because this view is needed for
    // the field and for the click wiring.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener collapses rapid repeated taps, so one burst of taps reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = finder.castView(view, R.id.scan, "field 'scan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.shanchu_iv, "field 'shanchuIv' and method 'onClick'");
    target.shanchuIv = finder.castView(view, R.id.shanchu_iv, "field 'shanchuIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tv_title_name'");
    target.tv_title_name = finder.castView(view, R.id.tv_title_name, "field 'tv_title_name'");
    view = finder.findRequiredView(source, R.id.tv_bottom_left, "field 'tv_bottom_left'");
    target.tv_bottom_left = finder.castView(view, R.id.tv_bottom_left, "field 'tv_bottom_left'");
    view = finder.findRequiredView(source, R.id.tv_bottom_right, "field 'tv_bottom_right'");
    target.tv_bottom_right = finder.castView(view, R.id.tv_bottom_right, "field 'tv_bottom_right'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set, so the activity holds no view references after
    // unbinding.
    target.exhibitRv = null;
    target.swipeRefresh = null;
    target.back = null;
    target.scan = null;
    target.searchEt = null;
    target.shanchuIv = null;
    target.flProgressbar = null;
    target.tv_title_name = null;
    target.tv_bottom_left = null;
    target.tv_bottom_right = null;
    target.ll_bottom = null;
  }
}
