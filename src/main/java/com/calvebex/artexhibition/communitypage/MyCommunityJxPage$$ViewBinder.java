/*
 * Binds the six views of the featured-posts page: bind looks up each required view by id in the
 * source and casts it into the matching field of the page, failing there if the layout lacks one,
 * and unbind sets every field back to null.
 */
package com.calvebex.artexhibition.communitypage;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class MyCommunityJxPage$$ViewBinder<T extends MyCommunityJxPage> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found in source, the inflated page layout, and cast to the field's declared type,
   * so an id that points at a view of another type fails here.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.common_progress_bar, "field 'commonProgressBar'");
    target.commonProgressBar = finder.castView(view, R.id.common_progress_bar, "field 'commonProgressBar'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.my_community_jx_page_lv, "field 'myCommunityJxPageLv'");
    target.myCommunityJxPageLv = finder.castView(view, R.id.my_community_jx_page_lv, "field 'myCommunityJxPageLv'");
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'swipeRl'");
    target.swipeRl = finder.castView(view, R.id.swipe_rl, "field 'swipeRl'");
  }

  @Override
  public void unbind(T target) {
    target.progressbar = null;
    target.text = null;
    target.commonProgressBar = null;
    target.flProgressbar = null;
    target.myCommunityJxPageLv = null;
    target.swipeRl = null;
  }
}
