/*
 * Wires SpaceExhibitPage's spaceDetailExhibitGv field to the required view with id
 * space_detail_exhibit_gv, cast to MyGridView, and sets the field back to null on unbind.
 */
package com.calvebex.artexhibition.page;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.MyGridView;

public class SpaceExhibitPage$$ViewBinder<T extends SpaceExhibitPage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.space_detail_exhibit_gv, "field 'spaceDetailExhibitGv'");
    target.spaceDetailExhibitGv = finder.castView(view, R.id.space_detail_exhibit_gv, "field 'spaceDetailExhibitGv'");
  }

  /**
   * Unbinding releases the grid reference so the page no longer holds the view.
   */
  @Override public void unbind(T target) {
    target.spaceDetailExhibitGv = null;
  }
}
