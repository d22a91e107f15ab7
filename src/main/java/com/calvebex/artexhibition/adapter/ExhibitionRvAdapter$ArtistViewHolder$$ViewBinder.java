/*
 * Fills the three view fields of ExhibitionRvAdapter.ArtistViewHolder from its inflated row: bind
 * finds each id under source and casts the view to the field's type, and unbind sets the fields
 * back to null. ButterKnife.bind in the holder's constructor runs bind.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class ExhibitionRvAdapter$ArtistViewHolder$$ViewBinder<T extends ExhibitionRvAdapter.ArtistViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.as_homeson, "field 'asHomeson'");
    target.asHomeson = finder.castView(view, R.id.as_homeson, "field 'asHomeson'");
    // rv_homeson is cast to the holder's RecyclerView field, so item_homepager_adaptersonson must
    // declare a RecyclerView under that id. findRequiredView fails, naming the quoted field, when
    // an id is absent.
    view = finder.findRequiredView(source, R.id.rv_homeson, "field 'lvHomeson'");
    target.lvHomeson = finder.castView(view, R.id.rv_homeson, "field 'lvHomeson'");
    view = finder.findRequiredView(source, R.id.tv_exhibition_adapter, "field 'tvExhibitionAdapter'");
    target.tvExhibitionAdapter = finder.castView(view, R.id.tv_exhibition_adapter, "field 'tvExhibitionAdapter'");
  }

  @Override
  public void unbind(T target) {
    target.asHomeson = null;
    target.lvHomeson = null;
    target.tvExhibitionAdapter = null;
  }
}
