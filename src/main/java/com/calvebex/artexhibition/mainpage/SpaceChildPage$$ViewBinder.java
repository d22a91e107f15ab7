/*
 * Binds the page's list view and refresh layout from an inflated view into SpaceChildPage's
 * fields, failing when either id is absent, and clears both fields on unbind.
 */
package com.calvebex.artexhibition.mainpage;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.RefreshLayout;

public class SpaceChildPage$$ViewBinder<T extends SpaceChildPage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.page_space_lv, "field 'pageSpaceLv'");
    target.pageSpaceLv = finder.castView(view, R.id.page_space_lv, "field 'pageSpaceLv'");
    view = finder.findRequiredView(source, R.id.page_space_rl, "field 'pageSpaceRl'");
    target.pageSpaceRl = finder.castView(view, R.id.page_space_rl, "field 'pageSpaceRl'");
  }

  /**
   * Nulling both fields drops the page's references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.pageSpaceLv = null;
    target.pageSpaceRl = null;
  }
}
