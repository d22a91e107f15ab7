/*
 * Binds the nine views that ExhibitionActivity marks with @Bind, and clears them again. bind looks
 * up each id through the Finder, casts the view to the field's type and stores it on the target.
 * Five of the views also get a DebouncingOnClickListener that forwards to the target's single
 * onClick, which branches on the view id. unbind nulls the same fields, so the activity keeps no
 * view references afterwards. The id, field and description triples must stay in step with the
 * activity's annotations.
 */
package com.calvebex.artexhibition.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

/**
 * T is bounded by ExhibitionActivity so the binder can assign the activity's package-private
 * fields directly.
 */
public class ExhibitionActivity$$ViewBinder<T extends ExhibitionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the description names the field
    // and method that needed it. None of these bindings is optional.
    view = finder.findRequiredView(source, R.id.act_exhibition_back, "field 'actExhibitionBack' and method 'onClick'");
    // castView casts to the declared field type. The id and description only appear in the error
    // raised if the cast fails.
    target.actExhibitionBack = finder.castView(view, R.id.act_exhibition_back, "field 'actExhibitionBack'");
    // The debouncing wrapper suppresses rapid repeat clicks, so one tap reaches onClick once
    // rather than, for example, toggling the city popup open and shut.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_exhibition_citylist_iv, "field 'actExhibitionCitylistIv' and method 'onClick'");
    target.actExhibitionCitylistIv = finder.castView(view, R.id.act_exhibition_citylist_iv, "field 'actExhibitionCitylistIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_exhibition_scan_iv, "field 'actExhibitionScanIv' and method 'onClick'");
    target.actExhibitionScanIv = finder.castView(view, R.id.act_exhibition_scan_iv, "field 'actExhibitionScanIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_exhibition_search, "field 'actExhibitionSearch' and method 'onClick'");
    target.actExhibitionSearch = finder.castView(view, R.id.act_exhibition_search, "field 'actExhibitionSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_exhibition_citylist_ll, "field 'actExhibitionCitylistLl' and method 'onClick'");
    target.actExhibitionCitylistLl = finder.castView(view, R.id.act_exhibition_citylist_ll, "field 'actExhibitionCitylistLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views are fields only, with no click handler, so their descriptions leave
    // out the method.
    view = finder.findRequiredView(source, R.id.act_exhibition_city_tv, "field 'actExhibitionCityTv'");
    target.actExhibitionCityTv = finder.castView(view, R.id.act_exhibition_city_tv, "field 'actExhibitionCityTv'");
    view = finder.findRequiredView(source, R.id.act_exhibition_vp, "field 'actExhibitionVp'");
    target.actExhibitionVp = finder.castView(view, R.id.act_exhibition_vp, "field 'actExhibitionVp'");
    view = finder.findRequiredView(source, R.id.act_exhibition_tl, "field 'actExhibitionTl'");
    target.actExhibitionTl = finder.castView(view, R.id.act_exhibition_tl, "field 'actExhibitionTl'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind. A field added to bind must also be nulled here.
    target.actExhibitionBack = null;
    target.actExhibitionCitylistIv = null;
    target.actExhibitionScanIv = null;
    target.actExhibitionSearch = null;
    target.actExhibitionCitylistLl = null;
    target.actExhibitionCityTv = null;
    target.actExhibitionVp = null;
    target.actExhibitionTl = null;
    target.flProgressbar = null;
  }
}
