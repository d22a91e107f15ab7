/*
 * Generated ButterKnife binder that looks up the four views of ExhibitionSearchChildPage by
 * resource id, stores them into that activity's package-visible fields, and clears them again on
 * unbind.
 */
package com.calvebex.artexhibition.mainpage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.RefreshLayout;
import com.calvebex.artexhibition.widget.AsToolbar;

public class ExhibitionSearchChildPage$$ViewBinder<T extends ExhibitionSearchChildPage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source and puts the quoted field
    // description in its message; castView then casts the found view to the declared type of the
    // target field.
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.search_child_page_lv, "field 'searchChildPageLv'");
    target.searchChildPageLv = finder.castView(view, R.id.search_child_page_lv, "field 'searchChildPageLv'");
    view = finder.findRequiredView(source, R.id.search_child_page_swipe, "field 'searchChildPageSwipe'");
    target.searchChildPageSwipe = finder.castView(view, R.id.search_child_page_swipe, "field 'searchChildPageSwipe'");
    view = finder.findRequiredView(source, R.id.as_toolbar_search, "field 'asToolbar'");
    target.asToolbar = finder.castView(view, R.id.as_toolbar_search, "field 'asToolbar'");
  }

  @Override
  public void unbind(T target) {
    // Unbind only drops the four references so the page stops holding its views; the views
    // themselves are left untouched.
    target.flProgressbar = null;
    target.searchChildPageLv = null;
    target.searchChildPageSwipe = null;
    target.asToolbar = null;
  }
}
