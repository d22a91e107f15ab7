/*
 * Binds the container layout and image view of a subject image row to the holder's fields; unbind
 * nulls both fields.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class CampaignSpringAdapter$TypeCampainSpringHolder$$ViewBinder<T extends CampaignSpringAdapter.TypeCampainSpringHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required; a layout lacking either id makes binding fail with the quoted
    // field description.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = finder.castView(view, R.id.ll_container, "field 'll_container'");
    view = finder.findRequiredView(source, R.id.iv_campaign_spring, "field 'ivSpring'");
    target.ivSpring = finder.castView(view, R.id.iv_campaign_spring, "field 'ivSpring'");
  }

  @Override
  public void unbind(T target) {
    target.ll_container = null;
    target.ivSpring = null;
  }
}
