/*
 * Wires SpaceCommentsPage's spaceDetailLv field to the required view with id space_detail_lv,
 * casts it to ListviewForScrollView, and clears the field on unbind.
 */
package com.calvebex.artexhibition.page;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.ListviewForScrollView;

public class SpaceCommentsPage$$ViewBinder<T extends SpaceCommentsPage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.space_detail_lv, "field 'spaceDetailLv'");
    target.spaceDetailLv = finder.castView(view, R.id.space_detail_lv, "field 'spaceDetailLv'");
  }

  /**
   * Unbinding drops the only view reference this binder set.
   */
  @Override public void unbind(T target) {
    target.spaceDetailLv = null;
  }
}
