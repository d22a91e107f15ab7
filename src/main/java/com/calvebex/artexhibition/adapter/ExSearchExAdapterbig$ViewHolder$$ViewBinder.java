/*
 * Fills and clears the four view fields of ExSearchExAdapterbig.ViewHolder for ButterKnife. bind
 * finds each view by its id inside the source row and casts it to the field's type, and unbind
 * sets the same fields back to null. ButterKnife.bind in the holder's constructor reaches this
 * class, so it runs once for each newly inflated row.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class ExSearchExAdapterbig$ViewHolder$$ViewBinder<T extends ExSearchExAdapterbig.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field if an id is absent from the row,
   * so every id here must exist in the layout that the adapter inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_exsearchex_pic_iv, "field 'itemExsearchexPicIv'");
    target.itemExsearchexPicIv = finder.castView(view, R.id.item_exsearchex_pic_iv, "field 'itemExsearchexPicIv'");
    view = finder.findRequiredView(source, R.id.item_exsearchex_name_tv, "field 'itemExsearchexNameTv'");
    target.itemExsearchexNameTv = finder.castView(view, R.id.item_exsearchex_name_tv, "field 'itemExsearchexNameTv'");
    view = finder.findRequiredView(source, R.id.item_exsearchex_address_tv, "field 'itemExsearchexAddressTv'");
    target.itemExsearchexAddressTv = finder.castView(view, R.id.item_exsearchex_address_tv, "field 'itemExsearchexAddressTv'");
    view = finder.findRequiredView(source, R.id.item_exsearchex_state_tv, "field 'itemExsearchexStateTv'");
    target.itemExsearchexStateTv = finder.castView(view, R.id.item_exsearchex_state_tv, "field 'itemExsearchexStateTv'");
  }

  /**
   * Only the holder's references are dropped; the row's views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.itemExsearchexPicIv = null;
    target.itemExsearchexNameTv = null;
    target.itemExsearchexAddressTv = null;
    target.itemExsearchexStateTv = null;
  }
}
