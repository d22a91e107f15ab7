/*
 * Generated ButterKnife binder for CommunityGzPage. bind finds the ListView, the RefreshLayout and
 * the FrameLayout progress overlay by id in the inflated root and assigns them to the page's
 * fields, and each lookup fails if its view is absent. unbind sets all three fields back to null,
 * so the page keeps no views after it is torn down.
 */
package com.calvebex.artexhibition.communitypage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.RefreshLayout;

public class CommunityGzPage$$ViewBinder<T extends com.calvebex.artexhibition.communitypage.CommunityGzPage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    target.myCommunityJxPageLv = null;
    target.swipeRl = null;
    target.flProgressbar = null;
  }
}
