/*
 * Connects a ModifyPasswordActivity to its layout. bind finds the three password inputs, the
 * confirm button and the back icon by id, casts each into its field on target, and wires clicks on
 * the button and the icon to the same target.onClick, which tells them apart by view id.
 * findRequiredView throws if any id is missing, so bind must follow setContentView. unbind nulls
 * all five fields.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_password, "field 'oldPassword'");
    target.oldPassword = finder.castView(view, R.id.old_password, "field 'oldPassword'");
    view = finder.findRequiredView(source, R.id.new_password, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.new_password, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.confirm_password, "field 'confirmPassword'");
    target.confirmPassword = finder.castView(view, R.id.confirm_password, "field 'confirmPassword'");
    // The confirm button and the back icon below share one debouncing listener type that forwards
    // to onClick.
    view = finder.findRequiredView(source, R.id.confirm_modify_passrod, "field 'confirmModifyPassrod' and method 'onClick'");
    target.confirmModifyPassrod = finder.castView(view, R.id.confirm_modify_passrod, "field 'confirmModifyPassrod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_login_back_iv, "field 'actLoginBackIv' and method 'onClick'");
    target.actLoginBackIv = finder.castView(view, R.id.act_login_back_iv, "field 'actLoginBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases every view reference set in bind.
   */
  @Override public void unbind(T target) {
    target.oldPassword = null;
    target.newPassword = null;
    target.confirmPassword = null;
    target.confirmModifyPassrod = null;
    target.actLoginBackIv = null;
  }
}
