/*
 * Binds each of the six view fields of an AuSearchAuAdapter.ViewHolder to a child view of a row,
 * and clears them again. The binding looks up each id in the row and casts it, and unbinding nulls
 * each field. AuSearchAuAdapter creates the holder when it inflates a new row, and
 * ButterKnife.bind then runs this binding, so a holder's fields are set before getView first
 * writes to them.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.CircleImageView;

public class AuSearchAuAdapter$ViewHolder$$ViewBinder<T extends AuSearchAuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Works in pairs of calls: findRequiredView looks up the id under source and fails with an error
   * naming the quoted field if it is absent, then castView casts the found view to the field's
   * type. The view local is reused for each lookup, so the order of the pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_ausearchau_title_tv, "field 'itemAusearchauTitleTv'");
    target.itemAusearchauTitleTv = finder.<TextView>castView(view, R.id.item_ausearchau_title_tv, "field 'itemAusearchauTitleTv'");
    view = finder.findRequiredView(source, R.id.item_ausearchau_state_tv, "field 'itemAusearchauStateTv'");
    target.itemAusearchauStateTv = finder.<TextView>castView(view, R.id.item_ausearchau_state_tv, "field 'itemAusearchauStateTv'");
    view = finder.findRequiredView(source, R.id.item_ausearchau_icon_iv, "field 'itemAusearchauIconIv'");
    target.itemAusearchauIconIv = finder.<CircleImageView>castView(view, R.id.item_ausearchau_icon_iv, "field 'itemAusearchauIconIv'");
    view = finder.findRequiredView(source, R.id.item_ausearchau_name_tv, "field 'itemAusearchauNameTv'");
    target.itemAusearchauNameTv = finder.<TextView>castView(view, R.id.item_ausearchau_name_tv, "field 'itemAusearchauNameTv'");
    view = finder.findRequiredView(source, R.id.item_ausearchau_time_tv, "field 'itemAusearchauTimeTv'");
    target.itemAusearchauTimeTv = finder.<TextView>castView(view, R.id.item_ausearchau_time_tv, "field 'itemAusearchauTimeTv'");
    view = finder.findRequiredView(source, R.id.item_ausearchau_address_tv, "field 'itemAusearchauAddressTv'");
    target.itemAusearchauAddressTv = finder.<TextView>castView(view, R.id.item_ausearchau_address_tv, "field 'itemAusearchauAddressTv'");
  }

  /**
   * Sets every field bound above back to null, so the holder no longer holds any view of the row.
   */
  @Override public void unbind(T target) {
    target.itemAusearchauTitleTv = null;
    target.itemAusearchauStateTv = null;
    target.itemAusearchauIconIv = null;
    target.itemAusearchauNameTv = null;
    target.itemAusearchauTimeTv = null;
    target.itemAusearchauAddressTv = null;
  }
}
