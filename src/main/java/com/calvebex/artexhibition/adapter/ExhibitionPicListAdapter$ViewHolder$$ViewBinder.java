/*
 * Binds the single pic image view of an ExhibitionPicListAdapter.ViewHolder from its row, failing
 * with the quoted name if the id is absent, and nulls the field on unbind.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class ExhibitionPicListAdapter$ViewHolder$$ViewBinder<T extends ExhibitionPicListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
  }

  @Override public void unbind(T target) {
    target.pic = null;
  }
}
