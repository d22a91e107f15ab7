/*
 * Wires the search screen's views into SearchActivity's fields and sends taps on the cancel and
 * status views to its onClick method. bind looks up each view by id in the source through the
 * finder, which requires the view to exist. It casts the view to the field's type and stores it;
 * the quoted descriptions label the field or method in any lookup error. unbind nulls the same
 * eight fields, so the activity keeps no view references after it.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.flowlayout.TagFlowLayout;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onClick'");
    target.searchCancel = finder.castView(view, R.id.search_cancel, "field 'searchCancel'");
    // DebouncingOnClickListener passes taps to doClick and drops rapid repeat taps, so the two
    // clickable views share one onClick that must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_gv, "field 'searchGv'");
    target.searchGv = finder.castView(view, R.id.search_gv, "field 'searchGv'");
    view = finder.findRequiredView(source, R.id.search_state, "field 'searchState' and method 'onClick'");
    target.searchState = finder.castView(view, R.id.search_state, "field 'searchState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_lv, "field 'searchLv'");
    target.searchLv = finder.castView(view, R.id.search_lv, "field 'searchLv'");
    view = finder.findRequiredView(source, R.id.act_search_fl, "field 'actSearchFl'");
    target.actSearchFl = finder.castView(view, R.id.act_search_fl, "field 'actSearchFl'");
    view = finder.findRequiredView(source, R.id.act_search_elv, "field 'actSearchElv'");
    target.actSearchElv = finder.castView(view, R.id.act_search_elv, "field 'actSearchElv'");
    view = finder.findRequiredView(source, R.id.act_search_result, "field 'actSearchResult'");
    target.actSearchResult = finder.castView(view, R.id.act_search_result, "field 'actSearchResult'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind sets; a field added to bind needs a matching reset here.
    target.searchEt = null;
    target.searchCancel = null;
    target.searchGv = null;
    target.searchState = null;
    target.searchLv = null;
    target.actSearchFl = null;
    target.actSearchElv = null;
    target.actSearchResult = null;
  }
}
