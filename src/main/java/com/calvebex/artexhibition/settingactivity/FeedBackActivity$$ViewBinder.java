/*
 * Binds the feedback screen's title, back button, submit button and two text fields to
 * FeedBackActivity's fields, and sends clicks on both buttons to its single onClick. bind finds
 * each view by id inside source and casts it to the field's type. The description strings appear
 * only in the error raised when a view is absent or has the wrong type. unbind nulls the same five
 * fields so the activity stops referencing its views.
 */
package com.calvebex.artexhibition.settingactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the description text if the id is not in the layout, so a
        // missing view shows up at bind time rather than as a later null field.
        view = finder.findRequiredView(source, R.id.setting_commontitle_tv, "field 'settingCommontitleTv'");
        target.settingCommontitleTv = finder.castView(view, R.id.setting_commontitle_tv, "field 'settingCommontitleTv'");
        view = finder.findRequiredView(source, R.id.setting_commontitle_back_iv, "field 'settingCommontitleBackIv' and method 'onClick'");
        target.settingCommontitleBackIv = finder.castView(view, R.id.setting_commontitle_back_iv, "field 'settingCommontitleBackIv'");
        // Both listeners forward to the same onClick, which tells back from submit by the clicked
        // view's id; the debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_commontitle_submit_tv, "field 'settingCommontitleSubmitTv' and method 'onClick'");
        target.settingCommontitleSubmitTv = finder.castView(view, R.id.setting_commontitle_submit_tv, "field 'settingCommontitleSubmitTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.suggest_et, "field 'suggestEt'");
        target.suggestEt = finder.castView(view, R.id.suggest_et, "field 'suggestEt'");
        view = finder.findRequiredView(source, R.id.email_et, "field 'emailEt'");
        target.emailEt = finder.castView(view, R.id.email_et, "field 'emailEt'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, so after unbind any use of them hits null.
        target.settingCommontitleTv = null;
        target.settingCommontitleBackIv = null;
        target.settingCommontitleSubmitTv = null;
        target.suggestEt = null;
        target.emailEt = null;
    }
}
