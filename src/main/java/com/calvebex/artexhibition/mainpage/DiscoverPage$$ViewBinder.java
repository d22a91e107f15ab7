/*
 * Binds the eight views that DiscoverPage uses. bind looks up each view in source by its resource
 * id, casts it to the type of the matching field, and stores it in that field, which is why those
 * fields cannot be private. unbind clears the same eight fields. The description string passed
 * with each id names the field and is used in the error that ButterKnife raises when a view is
 * missing or has the wrong type.
 */
package com.calvebex.artexhibition.mainpage;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrovo.library.StickyNavLayout;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.DiscoverBanner;
import com.calvebex.artexhibition.view.VerticalSwipeRefreshLayout;

public class DiscoverPage$$ViewBinder<T extends com.calvebex.artexhibition.mainpage.DiscoverPage> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view with findRequiredView and then casts it with castView, so a
   * layout missing any of these ids stops binding with an error instead of leaving a field null.
   * After bind, every bound field of target refers to a view inside source.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.sib_simple, "field 'sibSimple'");
    target.sibSimple = finder.castView(view, R.id.sib_simple, "field 'sibSimple'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    target.idStickynavlayoutTopview = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'");
    target.idStickynavlayoutIndicator = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, R.id.id_stick, "field 'idStick'");
    target.idStick = finder.castView(view, R.id.id_stick, "field 'idStick'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  /**
   * Sets each field assigned in bind back to null, so the page no longer holds references to views
   * from the inflated layout.
   */
  @Override
  public void unbind(T target) {
    target.text = null;
    target.flProgressbar = null;
    target.sibSimple = null;
    target.idStickynavlayoutTopview = null;
    target.idStickynavlayoutIndicator = null;
    target.idStickynavlayoutViewpager = null;
    target.idStick = null;
    target.swipeRefresh = null;
  }
}
