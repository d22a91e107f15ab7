/*
 * Binds the single text view of the header text row to the holder's field, and unbind clears it.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class CampaignListAdapter$TypeText$$ViewBinder<T extends CampaignListAdapter.TypeText> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so the layout must contain this id or binding fails.
    view = finder.findRequiredView(source, R.id.tv_camplist, "field 'tvCamplist'");
    target.tvCamplist = finder.castView(view, R.id.tv_camplist, "field 'tvCamplist'");
  }

  @Override
  public void unbind(T target) {
    target.tvCamplist = null;
  }
}
