/*
 * Binds the banner widget and its surrounding frame of the slider row to the holder's fields;
 * unbind nulls both.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.widget.CampaigSimpleImageBanner;

public class CampaignListAdapter$TypeTopsliderHolder$$ViewBinder<T extends CampaignListAdapter.TypeTopsliderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_homepager, "field 'viewpager'");
    // The explicit type argument makes the cast target the banner widget type. If the view in the
    // layout is of another type, the cast fails.
    target.viewpager = finder.<CampaigSimpleImageBanner>castView(view, R.id.vp_homepager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.cv_campaign, "field 'cv_campaign'");
    target.cv_campaign = finder.<FrameLayout>castView(view, R.id.cv_campaign, "field 'cv_campaign'");
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.cv_campaign = null;
  }
}
