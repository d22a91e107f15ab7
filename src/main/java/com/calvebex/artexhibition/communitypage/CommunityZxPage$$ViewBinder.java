/*
 * Binds the three views of the latest-posts page: bind looks up each required view by id in the
 * source and casts it into the matching field, and unbind nulls all three so the page no longer
 * holds them.
 */
package com.calvebex.artexhibition.communitypage;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class CommunityZxPage$$ViewBinder<T extends CommunityZxPage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_community_jx_page_lv, "field 'myCommunityJxPageLv'");
    target.myCommunityJxPageLv = finder.castView(view, R.id.my_community_jx_page_lv, "field 'myCommunityJxPageLv'");
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'swipeRl'");
    target.swipeRl = finder.castView(view, R.id.swipe_rl, "field 'swipeRl'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null and must not be used until bind runs again.
    target.myCommunityJxPageLv = null;
    target.swipeRl = null;
    target.flProgressbar = null;
  }
}
