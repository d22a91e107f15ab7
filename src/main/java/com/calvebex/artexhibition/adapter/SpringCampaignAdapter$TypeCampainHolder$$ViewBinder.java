/*
 * Connects the eight views of one campaign card to a SpringCampaignAdapter.TypeCampainHolder: the
 * card, icon, title, intro, tag row, time text, status text and the clickable container. Each id
 * is required in the item view and cast to its holder field's type, so a missing id or a wrong
 * type stops binding at that field. unbind sets every field back to null.
 */
package com.calvebex.artexhibition.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class SpringCampaignAdapter$TypeCampainHolder$$ViewBinder<T extends SpringCampaignAdapter.TypeCampainHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The adapter replaces this card's layout params with FrameLayout.LayoutParams on every bind,
    // which relies on its parent in the item layout accepting that type.
    view = finder.findRequiredView(source, R.id.cv_spring, "field 'cvSpring'");
    target.cvSpring = finder.castView(view, R.id.cv_spring, "field 'cvSpring'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_subject_title, "field 'tvSubjectTitle'");
    target.tvSubjectTitle = finder.castView(view, R.id.tv_subject_title, "field 'tvSubjectTitle'");
    view = finder.findRequiredView(source, R.id.tv_subject_content, "field 'tvSubjectContent'");
    target.tvSubjectContent = finder.castView(view, R.id.tv_subject_content, "field 'tvSubjectContent'");
    // This container is emptied and refilled with one TextView per label each time a card is
    // bound.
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
