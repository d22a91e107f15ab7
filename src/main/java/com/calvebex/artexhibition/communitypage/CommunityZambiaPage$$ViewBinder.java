/*
 * Binds the page's like-list view: bind looks up the required view by its id in the source and
 * casts it into communityDetailCommentLv, and unbind sets that field back to null so the page
 * stops holding the view.
 */
package com.calvebex.artexhibition.communitypage;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class CommunityZambiaPage$$ViewBinder<T extends CommunityZambiaPage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.community_detail_comment_lv, "field 'communityDetailCommentLv'");
    target.communityDetailCommentLv = finder.castView(view, R.id.community_detail_comment_lv, "field 'communityDetailCommentLv'");
  }

  @Override
  public void unbind(T target) {
    target.communityDetailCommentLv = null;
  }
}
