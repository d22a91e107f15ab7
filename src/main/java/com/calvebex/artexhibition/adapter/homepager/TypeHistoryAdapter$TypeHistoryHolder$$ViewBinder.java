/*
 * Copies four views of a history item into the matching TypeHistoryHolder fields by resource id
 * and nulls them on unbind. bind finds each required view and casts it to the field's type.
 * TypeHistoryHolder's constructor reaches this binder through ButterKnife.bind.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class TypeHistoryAdapter$TypeHistoryHolder$$ViewBinder<T extends TypeHistoryAdapter.TypeHistoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must be present in the item layout. The quoted field name identifies the holder
    // field when a lookup or cast fails.
    view = finder.findRequiredView(source, R.id.home_read_piv_iv, "field 'homeReadPivIv'");
    target.homeReadPivIv = finder.castView(view, R.id.home_read_piv_iv, "field 'homeReadPivIv'");
    view = finder.findRequiredView(source, R.id.home_read_title, "field 'homeReadTitle'");
    target.homeReadTitle = finder.castView(view, R.id.home_read_title, "field 'homeReadTitle'");
    view = finder.findRequiredView(source, R.id.card_radier, "field 'cardRadier'");
    target.cardRadier = finder.castView(view, R.id.card_radier, "field 'cardRadier'");
    view = finder.findRequiredView(source, R.id.rv_raders, "field 'rvRaders'");
    target.rvRaders = finder.castView(view, R.id.rv_raders, "field 'rvRaders'");
  }

  /**
   * Releases the same four view references that bind set.
   */
  @Override
  public void unbind(T target) {
    target.homeReadPivIv = null;
    target.homeReadTitle = null;
    target.cardRadier = null;
    target.rvRaders = null;
  }
}
