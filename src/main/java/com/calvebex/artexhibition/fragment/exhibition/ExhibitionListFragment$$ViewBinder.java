/*
 * Connects the four @Bind fields of ExhibitionListFragment to views in an inflated layout, then
 * clears them again. bind looks up each id under source and casts the result to the field's type.
 * unbind nulls the same four fields, which is why the fragment null-checks them in callbacks that
 * can arrive after its view is gone.
 */
package com.calvebex.artexhibition.fragment.exhibition;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class ExhibitionListFragment$$ViewBinder<T extends ExhibitionListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name appears in that error, so the layout must hold all four ids.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.rl_null, "field 'rl_null'");
    target.rl_null = finder.castView(view, R.id.rl_null, "field 'rl_null'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.flProgressbar = null;
    target.rl_null = null;
  }
}
