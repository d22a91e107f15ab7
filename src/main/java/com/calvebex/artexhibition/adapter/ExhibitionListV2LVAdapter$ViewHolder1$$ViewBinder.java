/*
 * Copies the nine views of an exhibition list row into the matching fields of
 * ExhibitionListV2LVAdapter.ViewHolder1, and later clears them. bind looks up each id in source
 * through the finder, which fails with the quoted field description when a view is absent, then
 * casts the view to the field's declared type. unbind sets the same nine fields back to null so
 * the holder stops referencing the row's views.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

/**
 * T is bounded by ViewHolder1, whose fields are package-private; this class is in the same
 * package, so it can assign them directly.
 */
public class ExhibitionListV2LVAdapter$ViewHolder1$$ViewBinder<T extends ExhibitionListV2LVAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.ll_exhibition_tags, "field 'll_exhibition_tags'");
    target.ll_exhibition_tags = finder.castView(view, R.id.ll_exhibition_tags, "field 'll_exhibition_tags'");
    view = finder.findRequiredView(source, R.id.tv_tag_1, "field 'tv_tag_1'");
    target.tv_tag_1 = finder.castView(view, R.id.tv_tag_1, "field 'tv_tag_1'");
    view = finder.findRequiredView(source, R.id.tv_tag_2, "field 'tv_tag_2'");
    target.tv_tag_2 = finder.castView(view, R.id.tv_tag_2, "field 'tv_tag_2'");
  }

  /**
   * Nulls every field that bind set, so the holder must be bound again before its views are read.
   */
  @Override public void unbind(T target) {
    target.iv_cover = null;
    target.tv_title = null;
    target.tv_org = null;
    target.tv_time_info = null;
    target.tv_collect = null;
    target.tv_distance = null;
    target.ll_exhibition_tags = null;
    target.tv_tag_1 = null;
    target.tv_tag_2 = null;
  }
}
