/*
 * Generated ButterKnife binder for CommunityCommentPage. bind looks up the comment list view by
 * its id in the inflated root and assigns it to the page's field, and the lookup fails if that
 * view is missing. unbind clears the field again.
 */
package com.calvebex.artexhibition.communitypage;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.ListviewForScrollView;

public class CommunityCommentPage$$ViewBinder<T extends com.calvebex.artexhibition.communitypage.CommunityCommentPage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.community_detail_comment_lv, "field 'communityDetailCommentLv'");
    target.communityDetailCommentLv = finder.castView(view, R.id.community_detail_comment_lv, "field 'communityDetailCommentLv'");
  }

  @Override
  public void unbind(T target) {
    target.communityDetailCommentLv = null;
  }
}
