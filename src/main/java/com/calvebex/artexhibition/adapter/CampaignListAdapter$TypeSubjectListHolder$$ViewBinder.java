/*
 * Finds the nested RecyclerView of the subject-list row by id and assigns it to the holder's
 * field; unbind clears that single field.
 */
package com.calvebex.artexhibition.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class CampaignListAdapter$TypeSubjectListHolder$$ViewBinder<T extends CampaignListAdapter.TypeSubjectListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails with the quoted description if the inflated layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.rv_campaign_list, "field 'rvCampaignList'");
    target.rvCampaignList = finder.castView(view, R.id.rv_campaign_list, "field 'rvCampaignList'");
  }

  @Override
  public void unbind(T target) {
    target.rvCampaignList = null;
  }
}
