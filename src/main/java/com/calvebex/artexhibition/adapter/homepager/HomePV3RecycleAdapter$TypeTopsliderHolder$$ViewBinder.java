/*
 * Fills and clears the single banner field of a TypeTopsliderHolder: bind finds the required view
 * with id vp_homepager in source and casts it into viewpager, and unbind sets it back to null.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.widget.SimpleImageBanner;

public class HomePV3RecycleAdapter$TypeTopsliderHolder$$ViewBinder<T extends HomePV3RecycleAdapter.TypeTopsliderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_homepager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.vp_homepager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
  }
}
