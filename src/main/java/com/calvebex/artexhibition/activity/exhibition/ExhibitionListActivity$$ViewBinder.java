/*
 * Wires the exhibition list screen's views into its fields and click handling. bind looks up each
 * view by resource id in the source and casts it into the matching field on the target. For the
 * four clickable views it also attaches a listener that forwards to the target's single onClick.
 * unbind clears those same seven fields, so it pairs with an earlier bind on the same target.
 */
package com.calvebex.artexhibition.activity.exhibition;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class ExhibitionListActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.exhibition.ExhibitionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text passed with each lookup names the field and method being bound, so a view that
    // cannot be found or cast can be reported by name.
    view = finder.findRequiredView(source, R.id.finish_iv, "field 'finishIv' and method 'onClick'");
    target.finishIv = finder.castView(view, R.id.finish_iv, "field 'finishIv'");
    // DebouncingOnClickListener calls doClick, which hands the clicked view to target.onClick;
    // that one method tells the four views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onClick'");
    target.shareIv = finder.castView(view, R.id.share_iv, "field 'shareIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onClick'");
    target.searchIv = finder.castView(view, R.id.search_iv, "field 'searchIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are only stored in fields and get no click listener here.
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.exhibtion_lv, "field 'exhibtionLv'");
    target.exhibtionLv = finder.castView(view, R.id.exhibtion_lv, "field 'exhibtionLv'");
    view = finder.findRequiredView(source, R.id.swipe_exhibition_list, "field 'swipeExhibitionList'");
    target.swipeExhibitionList = finder.castView(view, R.id.swipe_exhibition_list, "field 'swipeExhibitionList'");
    view = finder.findRequiredView(source, R.id.city_name_tv, "field 'cityNameTv' and method 'onClick'");
    target.cityNameTv = finder.castView(view, R.id.city_name_tv, "field 'cityNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, any use of these fields sees null, so the target must not touch its views
    // again until it is bound anew.
    target.finishIv = null;
    target.shareIv = null;
    target.searchIv = null;
    target.flProgressbar = null;
    target.exhibtionLv = null;
    target.swipeExhibitionList = null;
    target.cityNameTv = null;
  }
}
