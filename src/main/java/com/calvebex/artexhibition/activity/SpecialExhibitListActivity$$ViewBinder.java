/*
 * Connects SpecialExhibitListActivity to its layout by placing the back icon, the smart-voice text
 * and the expandable list in its fields. The first two also get click listeners that forward to
 * the activity's onClick, and unbind clears all three fields.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import com.calvebex.artexhibition.R;

public class SpecialExhibitListActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.SpecialExhibitListActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at bind time if the id is absent, and the description string
        // names the field and method for that error, so a layout without this view cannot reach
        // the activity's code.
        view = finder.findRequiredView(source, R.id.commontitle_back_iv, "field 'commontitleBackIv' and method 'onClick'");
        target.commontitleBackIv = finder.castView(view, R.id.commontitle_back_iv, "field 'commontitleBackIv'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not run
        // onClick twice in a row.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Shares the same onClick as the back icon, which tells the two apart by view id.
        view = finder.findRequiredView(source, R.id.act_exhibit_list_smart_voice_tv, "field 'actExhibitListSmartVoiceTv' and method 'onClick'");
        target.actExhibitListSmartVoiceTv = finder.castView(view, R.id.act_exhibit_list_smart_voice_tv, "field 'actExhibitListSmartVoiceTv'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // No listener is attached here; the activity sets the child and group click listeners
        // itself.
        view = finder.findRequiredView(source, R.id.special_exhibit_elv, "field 'specialExhibitElv'");
        target.specialExhibitElv = finder.castView(view, R.id.special_exhibit_elv, "field 'specialExhibitElv'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; the click listeners stay attached to the views.
        target.commontitleBackIv = null;
        target.actExhibitListSmartVoiceTv = null;
        target.specialExhibitElv = null;
    }
}
