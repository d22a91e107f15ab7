/*
 * Fills the three view fields of a DiscoverActivityAndExhibitonAdapter.MyDiscoverHolder from its
 * inflated row, and clears them again. bind must run before the adapter touches the fields, and
 * unbind leaves them null.
 */
package com.calvebex.artexhibition.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.widget.AsHomepageHeaderView;

public class DiscoverActivityAndExhibitonAdapter$MyDiscoverHolder$$ViewBinder<T extends DiscoverActivityAndExhibitonAdapter.MyDiscoverHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if its id is missing from source. Each cast throws if the found view has
   * another type. The quoted field name only labels that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_jiange, "field 'tvJinage'");
    target.tvJinage = finder.<TextView>castView(view, R.id.tv_jiange, "field 'tvJinage'");
    view = finder.findRequiredView(source, R.id.as_discover_title, "field 'asDiscoverTitle'");
    target.asDiscoverTitle = finder.<AsHomepageHeaderView>castView(view, R.id.as_discover_title, "field 'asDiscoverTitle'");
    view = finder.findRequiredView(source, R.id.rv_discover_activity, "field 'rvDiscoverActivity'");
    target.rvDiscoverActivity = finder.<RecyclerView>castView(view, R.id.rv_discover_activity, "field 'rvDiscoverActivity'");
  }

  @Override public void unbind(T target) {
    target.tvJinage = null;
    target.asDiscoverTitle = null;
    target.rvDiscoverActivity = null;
  }
}
