/*
 * Connects AddAccountActivity to its layout: each view is looked up by resource id, cast to the
 * field's type and stored in the activity's field. Four of these views also get a click listener
 * that forwards to the activity's one onClick(View). bind has to run after the activity has set
 * its content view, or the lookups fail. unbind clears the same ten fields again.
 */
package com.calvebex.artexhibition.useractivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

/**
 * The type parameter limits this binder to AddAccountActivity or its subclasses, so bind can write
 * that class's package-private view fields directly.
 */
public class AddAccountActivity$$ViewBinder<T extends com.calvebex.artexhibition.useractivity.AddAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for every lookup, so each listener is attached to the
    // view looked up just before it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.setting_commontitle_tv, "field 'settingCommontitleTv'");
    target.settingCommontitleTv = finder.castView(view, R.id.setting_commontitle_tv, "field 'settingCommontitleTv'");
    view = finder.findRequiredView(source, R.id.setting_commontitle_back_iv, "field 'settingCommontitleBackIv' and method 'onClick'");
    target.settingCommontitleBackIv = finder.castView(view, R.id.setting_commontitle_back_iv, "field 'settingCommontitleBackIv'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // on the back icon reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        // All four clickable views share target.onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_commontitle_submit_tv, "field 'settingCommontitleSubmitTv' and method 'onClick'");
    target.settingCommontitleSubmitTv = finder.castView(view, R.id.setting_commontitle_submit_tv, "field 'settingCommontitleSubmitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The type label gets no listener, because taps on the type row are caught by withdrawTypeLl
    // just below.
    view = finder.findRequiredView(source, R.id.withdraw_type_tv, "field 'withdrawTypeTv'");
    target.withdrawTypeTv = finder.castView(view, R.id.withdraw_type_tv, "field 'withdrawTypeTv'");
    view = finder.findRequiredView(source, R.id.withdraw_type_ll, "field 'withdrawTypeLl' and method 'onClick'");
    target.withdrawTypeLl = finder.castView(view, R.id.withdraw_type_ll, "field 'withdrawTypeLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The two text fields and their rows are bound without listeners, because the activity only
    // reads their text.
    view = finder.findRequiredView(source, R.id.withdraw_accout_et, "field 'withdrawAccoutEt'");
    target.withdrawAccoutEt = finder.castView(view, R.id.withdraw_accout_et, "field 'withdrawAccoutEt'");
    view = finder.findRequiredView(source, R.id.withdraw_accout_ll, "field 'withdrawAccoutLl'");
    target.withdrawAccoutLl = finder.castView(view, R.id.withdraw_accout_ll, "field 'withdrawAccoutLl'");
    view = finder.findRequiredView(source, R.id.withdraw_name_et, "field 'withdrawNameEt'");
    target.withdrawNameEt = finder.castView(view, R.id.withdraw_name_et, "field 'withdrawNameEt'");
    view = finder.findRequiredView(source, R.id.withdraw_name_ll, "field 'withdrawNameLl'");
    target.withdrawNameLl = finder.castView(view, R.id.withdraw_name_ll, "field 'withdrawNameLl'");
    // The last of the four clickable views.
    view = finder.findRequiredView(source, R.id.withdraw_yzzh_tv, "field 'withdrawYzzhTv' and method 'onClick'");
    target.withdrawYzzhTv = finder.castView(view, R.id.withdraw_yzzh_tv, "field 'withdrawYzzhTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the same ten fields that bind set, but it does not remove the click listeners
    // from the views.
    target.settingCommontitleTv = null;
    target.settingCommontitleBackIv = null;
    target.settingCommontitleSubmitTv = null;
    target.withdrawTypeTv = null;
    target.withdrawTypeLl = null;
    target.withdrawAccoutEt = null;
    target.withdrawAccoutLl = null;
    target.withdrawNameEt = null;
    target.withdrawNameLl = null;
    target.withdrawYzzhTv = null;
  }
}
