/*
 * Fills the three view fields of AttentionListAdapter.ViewHolder from an inflated row and clears
 * them again; ButterKnife.bind in the holder's constructor reaches bind.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.widget.IdentityImageView;

public class AttentionListAdapter$ViewHolder$$ViewBinder<T extends AttentionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and fails with the quoted field name if it is absent. It is then
   * cast to the field's type, so the view behind itemFansCiv must be an IdentityImageView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_fans_civ, "field 'itemFansCiv'");
    target.itemFansCiv = finder.castView(view, R.id.item_fans_civ, "field 'itemFansCiv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.state_iv, "field 'stateIv'");
    target.stateIv = finder.castView(view, R.id.state_iv, "field 'stateIv'");
  }

  /**
   * Nulls the three field references only.
   */
  @Override public void unbind(T target) {
    target.itemFansCiv = null;
    target.nameTv = null;
    target.stateIv = null;
  }
}
