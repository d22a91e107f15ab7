/*
 * Binds the two views of HomePageNew from an inflated layout: each is looked up by id as a
 * required view, which fails if it is missing, and is cast into the target's field. unbind sets
 * both fields back to null.
 */
package com.calvebex.artexhibition.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.calvebex.artexhibition.R;

public class HomePageNew$$ViewBinder<T extends HomePageNew> implements ButterKnife.ViewBinder<T> {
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
