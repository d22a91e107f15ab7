/*
 * Connects the views of a home-page activity item to the fields of
 * V3ActivityAdapter.ViewHolderActivity; ButterKnife.bind in that holder's constructor finds this
 * class by its name. bind looks up seven views by id in the inflated item and casts each one to
 * its field's type, and unbind clears them.
 */
package com.calvebex.artexhibition.adapter.v3HomeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class V3ActivityAdapter$ViewHolderActivity$$ViewBinder<T extends V3ActivityAdapter.ViewHolderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when an id is absent, so every
    // id here must exist in the inflated item layout.
    view = finder.findRequiredView(source, R.id.ll_split_text, "field 'llSplitText'");
    target.llSplitText = finder.castView(view, R.id.ll_split_text, "field 'llSplitText'");
    view = finder.findRequiredView(source, R.id.iv_pop_event_cover, "field 'ivPopEventCover'");
    target.ivPopEventCover = finder.castView(view, R.id.iv_pop_event_cover, "field 'ivPopEventCover'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'ivTag'");
    target.ivTag = finder.castView(view, R.id.iv_tag, "field 'ivTag'");
    view = finder.findRequiredView(source, R.id.tv_event_info, "field 'tvEventInfo'");
    target.tvEventInfo = finder.castView(view, R.id.tv_event_info, "field 'tvEventInfo'");
    view = finder.findRequiredView(source, R.id.tv_event_date, "field 'tvEventDate'");
    target.tvEventDate = finder.castView(view, R.id.tv_event_date, "field 'tvEventDate'");
    view = finder.findRequiredView(source, R.id.tv_campaign_intro, "field 'tvCampaignIntro'");
    target.tvCampaignIntro = finder.castView(view, R.id.tv_campaign_intro, "field 'tvCampaignIntro'");
    view = finder.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp'");
    target.tvSignUp = finder.castView(view, R.id.tv_sign_up, "field 'tvSignUp'");
  }

  /**
   * Sets every bound field back to null so the holder no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.llSplitText = null;
    target.ivPopEventCover = null;
    target.ivTag = null;
    target.tvEventInfo = null;
    target.tvEventDate = null;
    target.tvCampaignIntro = null;
    target.tvSignUp = null;
  }
}
