/*
 * Binds the nickname screen's title, back button, submit button and name field to
 * ModificatNameActivity's fields, and routes clicks on both buttons to its onClick. Each view is
 * found by id in source and cast to its field's type. The description strings are used only in the
 * error raised when a view is missing or mistyped. unbind sets the four fields back to null.
 */
package com.calvebex.artexhibition.settingactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class ModificatNameActivity$$ViewBinder<T extends ModificatNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.setting_commontitle_tv, "field 'settingCommontitleTv'");
        target.settingCommontitleTv = finder.castView(view, R.id.setting_commontitle_tv, "field 'settingCommontitleTv'");
        // This lookup feeds both the field and a click listener, so its description names both.
        view = finder.findRequiredView(source, R.id.setting_commontitle_back_iv, "field 'settingCommontitleBackIv' and method 'onClick'");
        target.settingCommontitleBackIv = finder.castView(view, R.id.setting_commontitle_back_iv, "field 'settingCommontitleBackIv'");
        // Back and submit share one onClick that switches on view id; the debouncing listener
        // drops rapid repeat taps.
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
        view = finder.findRequiredView(source, R.id.setting_name_et, "field 'settingNameEt'");
        target.settingNameEt = finder.castView(view, R.id.setting_name_et, "field 'settingNameEt'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields assigned in bind.
        target.settingCommontitleTv = null;
        target.settingCommontitleBackIv = null;
        target.settingCommontitleSubmitTv = null;
        target.settingNameEt = null;
    }
}
