/*
 * Binds the single text view of a CommunityChildPage by id into its field and clears that field on
 * unbind; the lookup fails if the layout lacks the id.
 */
package com.calvebex.artexhibition.mainpage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class CommunityChildPage$$ViewBinder<T extends CommunityChildPage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.page_community_child_tv, "field 'pageCommunityChildTv'");
    target.pageCommunityChildTv = finder.castView(view, R.id.page_community_child_tv, "field 'pageCommunityChildTv'");
  }

  @Override public void unbind(T target) {
    target.pageCommunityChildTv = null;
  }
}
