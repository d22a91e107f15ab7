/*
 * Wires SpaceExhibitionPage's spaceDetailExhibitionGv field to the required view with id
 * space_detail_exhibition_gv, cast to MyGridView, and clears that field on unbind.
 */
package com.calvebex.artexhibition.page;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.MyGridView;

public class SpaceExhibitionPage$$ViewBinder<T extends SpaceExhibitionPage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.space_detail_exhibition_gv, "field 'spaceDetailExhibitionGv'");
    target.spaceDetailExhibitionGv = finder.castView(view, R.id.space_detail_exhibition_gv, "field 'spaceDetailExhibitionGv'");
  }

  /**
   * Clearing the field lets the page drop its grid reference once unbound.
   */
  @Override public void unbind(T target) {
    target.spaceDetailExhibitionGv = null;
  }
}
