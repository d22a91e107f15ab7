/*
 * Fills and clears the three view fields of ExSearchOpusAdapterson.ViewHolder for ButterKnife.
 * bind finds each view by its id in the row and casts it to its field's type, and unbind sets the
 * fields to null. It uses the same ids as the binder of ExSearchOpusAdapter's holder.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class ExSearchOpusAdapterson$ViewHolder$$ViewBinder<T extends ExSearchOpusAdapterson.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field if the row lacks one of these
   * ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_exsearchopus_iv, "field 'itemExsearchopusIv'");
    target.itemExsearchopusIv = finder.castView(view, R.id.item_exsearchopus_iv, "field 'itemExsearchopusIv'");
    view = finder.findRequiredView(source, R.id.item_exsearchopus_title_tv, "field 'itemExsearchopusTitleTv'");
    target.itemExsearchopusTitleTv = finder.castView(view, R.id.item_exsearchopus_title_tv, "field 'itemExsearchopusTitleTv'");
    view = finder.findRequiredView(source, R.id.item_exsearchopus_content_tv, "field 'itemExsearchopusContentTv'");
    target.itemExsearchopusContentTv = finder.castView(view, R.id.item_exsearchopus_content_tv, "field 'itemExsearchopusContentTv'");
  }

  /**
   * Clears only the holder's references; the row's views are not touched.
   */
  @Override public void unbind(T target) {
    target.itemExsearchopusIv = null;
    target.itemExsearchopusTitleTv = null;
    target.itemExsearchopusContentTv = null;
  }
}
