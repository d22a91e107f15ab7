/*
 * Connects SpringCampaignActivity to its layout by placing seven views in its fields: the title
 * bar's back icon, title text, message icon and message text, plus the cover image, the campaign
 * list and the refresh layout. Only the back icon gets a click listener, which calls onViewClicked
 * without passing the view along. unbind clears all seven fields.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import com.calvebex.artexhibition.R;

public class SpringCampaignActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.SpringCampaignActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at bind time if the id is missing from the layout; the string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'imageViewLeft' and method 'onViewClicked'");
        target.imageViewLeft = finder.castView(view, R.id.new_titlebar_back_iv, "field 'imageViewLeft'");
        // The debouncing listener suppresses rapid repeated taps, so the activity is not finished
        // twice from one double tap.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked();
                    }
                });
        // The title, message icon and message text are bound only as fields; none of them gets a
        // listener.
        view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'textView'");
        target.textView = finder.castView(view, R.id.new_titlebar_title_tv, "field 'textView'");
        view = finder.findRequiredView(source, R.id.new_titlebar_msg_iv, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.new_titlebar_msg_iv, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.new_titlebar_msg_tv, "field 'newTitlebarMsgTv'");
        target.newTitlebarMsgTv = finder.castView(view, R.id.new_titlebar_msg_tv, "field 'newTitlebarMsgTv'");
        view = finder.findRequiredView(source, R.id.iv_spring_campaign, "field 'ivSpringCampaign'");
        target.ivSpringCampaign = finder.castView(view, R.id.iv_spring_campaign, "field 'ivSpringCampaign'");
        view = finder.findRequiredView(source, R.id.rv_spring_campaign, "field 'rvSpringCampaign'");
        target.rvSpringCampaign = finder.castView(view, R.id.rv_spring_campaign, "field 'rvSpringCampaign'");
        // The field named mrfHomepager is bound to the mrf_spring_campaign id, and the activity
        // drives refreshing through this layout.
        view = finder.findRequiredView(source, R.id.mrf_spring_campaign, "field 'mrfHomepager'");
        target.mrfHomepager = finder.castView(view, R.id.mrf_spring_campaign, "field 'mrfHomepager'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the back icon's listener stays attached to the
        // view.
        target.imageViewLeft = null;
        target.textView = null;
        target.imageView = null;
        target.newTitlebarMsgTv = null;
        target.ivSpringCampaign = null;
        target.rvSpringCampaign = null;
        target.mrfHomepager = null;
    }
}
