/*
 * Binds the two views of HomePageV3 from an inflated layout: each is looked up by id as a required
 * view, which fails if it is missing, and is cast into the target's field. rvHomepager is a
 * FeedRootRecyclerView here, and unbind nulls both fields.
 */
package com.calvebex.artexhibition.mainpage;

import android.view.View;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.widget.FeedRootRecyclerView;

public class HomePageV3$$ViewBinder<T extends HomePageV3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_homepager, "field 'rvHomepager'");
    target.rvHomepager = finder.castView(view, R.id.rv_homepager, "field 'rvHomepager'");
    view = finder.findRequiredView(source, R.id.mrf_homepager, "field 'mrfHomepager'");
    target.mrfHomepager = finder.castView(view, R.id.mrf_homepager, "field 'mrfHomepager'");
  }

  @Override public void unbind(T target) {
    target.rvHomepager = null;
    target.mrfHomepager = null;
  }
}
