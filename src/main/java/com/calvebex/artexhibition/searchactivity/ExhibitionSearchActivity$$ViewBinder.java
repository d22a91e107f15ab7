/*
 * Connects the search screen's views to its fields. bind looks up each required view by resource
 * id in the source, casts it to the field's type and stores it on the target, and gives the cancel
 * view a click listener that calls the target's onClick. unbind nulls the same eight fields, so
 * the target's view fields must not be used after it runs.
 */
package com.calvebex.artexhibition.searchactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class ExhibitionSearchActivity$$ViewBinder<T extends ExhibitionSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    // The description string names both the field and the method because this one view is stored
    // in searchCancel and also drives the click handler; the string is the label used when a
    // required view cannot be found.
    view = finder.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onClick'");
    target.searchCancel = finder.castView(view, R.id.search_cancel, "field 'searchCancel'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap on cancel calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.act_search_elv, "field 'actSearchElv'");
    target.actSearchElv = finder.castView(view, R.id.act_search_elv, "field 'actSearchElv'");
    view = finder.findRequiredView(source, R.id.act_search_result, "field 'actSearchResult'");
    target.actSearchResult = finder.castView(view, R.id.act_search_result, "field 'actSearchResult'");
    view = finder.findRequiredView(source, R.id.act_search_fl, "field 'actSearchFl'");
    target.actSearchFl = finder.castView(view, R.id.act_search_fl, "field 'actSearchFl'");
    view = finder.findRequiredView(source, R.id.rv_exhibition, "field 'mRvExhibition'");
    target.mRvExhibition = finder.castView(view, R.id.rv_exhibition, "field 'mRvExhibition'");
    view = finder.findRequiredView(source, R.id.fl_progressbar_search, "field 'mFramprogress'");
    target.mFramprogress = finder.castView(view, R.id.fl_progressbar_search, "field 'mFramprogress'");
      view = finder.findRequiredView(source, R.id.tv_nonedata, "field 'tvNonedata'");
      target.tvNonedata = finder.castView(view, R.id.tv_nonedata, "field 'tvNonedata'");
  }

  @Override
  public void unbind(T target) {
    target.searchEt = null;
    target.searchCancel = null;
    target.actSearchElv = null;
    target.actSearchResult = null;
    target.actSearchFl = null;
    target.mRvExhibition = null;
    target.mFramprogress = null;
      target.tvNonedata=null;
  }
}
