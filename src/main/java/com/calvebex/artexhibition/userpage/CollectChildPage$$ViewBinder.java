/*
 * Wires CollectChildPage's three @Bind fields to views found by ID in the source view that
 * ButterKnife.bind passes in, and clears them again in unbind. The page binds right after
 * inflating its layout, so the fields are set before any other use.
 */
package com.calvebex.artexhibition.userpage;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class CollectChildPage$$ViewBinder<T extends com.calvebex.artexhibition.userpage.CollectChildPage> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which fails and names the field if the ID is
   * absent from the layout, then cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_page_collection_lv, "field 'userPageCollectionLv'");
    target.userPageCollectionLv = finder.castView(view, R.id.user_page_collection_lv, "field 'userPageCollectionLv'");
    view = finder.findRequiredView(source, R.id.user_page_collection_swipe, "field 'userPageCollectionSwipe'");
    target.userPageCollectionSwipe = finder.castView(view, R.id.user_page_collection_swipe, "field 'userPageCollectionSwipe'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
  }

  @Override public void unbind(T target) {
    target.userPageCollectionLv = null;
    target.userPageCollectionSwipe = null;
    target.flProgressbar = null;
  }
}
