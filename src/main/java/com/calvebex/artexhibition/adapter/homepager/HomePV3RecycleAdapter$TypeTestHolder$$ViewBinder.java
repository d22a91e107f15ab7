/*
 * Binds and releases the two view fields of a TypeTestHolder. bind looks up the header view and
 * the nested RecyclerView by id in source and casts each into the target; the quoted field name
 * goes with each lookup.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.widget.AsHomepageHeaderV3View;

public class HomePV3RecycleAdapter$TypeTestHolder$$ViewBinder<T extends HomePV3RecycleAdapter.TypeTestHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_v3_new, "field 'headerV3New'");
    target.headerV3New = finder.castView(view, R.id.header_v3_new, "field 'headerV3New'");
    view = finder.findRequiredView(source, R.id.rv_v3_adapter, "field 'rvV3Adapter'");
    target.rvV3Adapter = finder.castView(view, R.id.rv_v3_adapter, "field 'rvV3Adapter'");
  }

  /**
   * Nulls both fields so the holder no longer keeps the views it was bound to.
   */
  @Override public void unbind(T target) {
    target.headerV3New = null;
    target.rvV3Adapter = null;
  }
}
