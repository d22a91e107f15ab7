/*
 * Copies the nine views of a campaign list row into the matching fields of an
 * ActivityFollowAdapter.TypeCampainHolder, and clears them again. ButterKnife.bind in the holder's
 * constructor reaches bind with the row view as source. unbind undoes it and leaves every one of
 * those view fields null.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class ActivityFollowAdapter$TypeCampainHolder$$ViewBinder<T extends ActivityFollowAdapter.TypeCampainHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps does two things. findRequiredView looks an id up in source and fails with
   * the quoted field description when the id is absent. castView then converts the view to the
   * field's declared type. llActivity is declared as a plain View, so it takes the found view
   * without a cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_activity_follow, "field 'llActivity'");
    target.llActivity = view;
    view = finder.findRequiredView(source, R.id.cv_spring, "field 'cvSpring'");
    target.cvSpring = finder.castView(view, R.id.cv_spring, "field 'cvSpring'");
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

  /**
   * Sets every field that bind filled back to null, so the holder stops referring to the row's
   * views. The order of the assignments does not matter.
   */
  @Override public void unbind(T target) {
    target.llActivity = null;
    target.cvSpring = null;
    target.ivIcon = null;
    target.tvSubjectTitle = null;
    target.tvSubjectContent = null;
    target.llTag = null;
    target.tvButton = null;
    target.tvSubjectFeel = null;
    target.rlCampaing = null;
  }
}
