/*
 * Binds the three view fields of ExhibitionChildPage from the inflated page layout and clears them
 * again. Bind must run before the page touches those fields, and unbind drops the references.
 */
package com.calvebex.artexhibition.mainpage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.RefreshLayout;

public class ExhibitionChildPage$$ViewBinder<T extends ExhibitionChildPage> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a missing id fails here and names the quoted field
   * instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.page_exhibition_lv, "field 'pageExhibitionLv'");
    target.pageExhibitionLv = finder.castView(view, R.id.page_exhibition_lv, "field 'pageExhibitionLv'");
    view = finder.findRequiredView(source, R.id.swipe_exhibition_start_1, "field 'swipeExhibitionStart1'");
    target.swipeExhibitionStart1 = finder.castView(view, R.id.swipe_exhibition_start_1, "field 'swipeExhibitionStart1'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
  }

  /**
   * Drops the view references so the page no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.pageExhibitionLv = null;
    target.swipeExhibitionStart1 = null;
    target.flProgressbar = null;
  }
}
