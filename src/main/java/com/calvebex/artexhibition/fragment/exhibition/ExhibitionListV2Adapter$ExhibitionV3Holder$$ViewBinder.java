/*
 * Connects the five @Bind views of ExhibitionListV2Adapter.ExhibitionV3Holder to ids inside one
 * row and clears them on unbind. Each lookup fails if its id is absent, so the row layout must
 * contain all five ids, and the casts require each view to match its field's type.
 */
package com.calvebex.artexhibition.fragment.exhibition;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class ExhibitionListV2Adapter$ExhibitionV3Holder$$ViewBinder<T extends ExhibitionListV2Adapter.ExhibitionV3Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'");
    target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_org, "field 'tv_org'");
    target.tv_org = finder.castView(view, R.id.tv_org, "field 'tv_org'");
    view = finder.findRequiredView(source, R.id.tv_time_info, "field 'tv_time_info'");
    target.tv_time_info = finder.castView(view, R.id.tv_time_info, "field 'tv_time_info'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect'");
    target.tv_collect = finder.castView(view, R.id.tv_collect, "field 'tv_collect'");
  }

  /**
   * Nulls the same five fields that bind set, dropping the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.iv_cover = null;
    target.tv_title = null;
    target.tv_org = null;
    target.tv_time_info = null;
    target.tv_collect = null;
  }
}
