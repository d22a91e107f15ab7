/*
 * Fills and clears the image, title and description views of a DiscoverListAdapter.ViewHolder2,
 * which the adapter uses for its text-above, image-below rows.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class DiscoverListAdapter$ViewHolder2$$ViewBinder<T extends DiscoverListAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the three lookups throws if its id is missing from source or if the view has another
   * type, and names the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.disconver_item2_iv, "field 'disconverItem2Iv'");
    target.disconverItem2Iv = finder.<ImageView>castView(view, R.id.disconver_item2_iv, "field 'disconverItem2Iv'");
    view = finder.findRequiredView(source, R.id.discover_item2_title, "field 'discoverItem2Title'");
    target.discoverItem2Title = finder.<TextView>castView(view, R.id.discover_item2_title, "field 'discoverItem2Title'");
    view = finder.findRequiredView(source, R.id.disconver_item2_dsc, "field 'disconverItem2Dsc'");
    target.disconverItem2Dsc = finder.<TextView>castView(view, R.id.disconver_item2_dsc, "field 'disconverItem2Dsc'");
  }

  /**
   * Leaves the holder with no view references, so it must not be filled with data afterwards.
   */
  @Override public void unbind(T target) {
    target.disconverItem2Iv = null;
    target.discoverItem2Title = null;
    target.disconverItem2Dsc = null;
  }
}
