/*
 * Fills the seven view fields of a campaign row holder from its layout and clears them again. bind
 * looks each id up in the source, then casts the view to the field's declared type. unbind sets
 * the same seven fields back to null.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class CampaignListAdapter$TypeCampainHolder$$ViewBinder<T extends CampaignListAdapter.TypeCampainHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view by id, failing with the quoted field description if the layout
    // lacks it, then casts it to the field's type; a layout missing any one of these ids stops the
    // whole bind.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_subject_title, "field 'tvSubjectTitle'");
    target.tvSubjectTitle = finder.castView(view, R.id.tv_subject_title, "field 'tvSubjectTitle'");
    view = finder.findRequiredView(source, R.id.tv_subject_content, "field 'tvSubjectContent'");
    target.tvSubjectContent = finder.castView(view, R.id.tv_subject_content, "field 'tvSubjectContent'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'llTag'");
    target.llTag = finder.castView(view, R.id.ll_tag, "field 'llTag'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.tv_subject_feel, "field 'tvSubjectFeel'");
    target.tvSubjectFeel = finder.castView(view, R.id.tv_subject_feel, "field 'tvSubjectFeel'");
    view = finder.findRequiredView(source, R.id.rl_campaing, "field 'rlCampaing'");
    target.rlCampaing = finder.castView(view, R.id.rl_campaing, "field 'rlCampaing'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so the holder stops referencing the inflated views.
    target.ivIcon = null;
    target.tvSubjectTitle = null;
    target.tvSubjectContent = null;
    target.llTag = null;
    target.tvButton = null;
    target.tvSubjectFeel = null;
    target.rlCampaing = null;
  }
}
