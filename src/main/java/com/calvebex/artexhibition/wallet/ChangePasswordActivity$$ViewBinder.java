/*
 * Connects ChangePasswordActivity's title, back icon and two option rows to its fields and sends
 * taps on the back icon and both rows to its onClick. bind looks up each id with findRequiredView,
 * which fails with the quoted description if the layout lacks it, then casts and stores the view
 * on the target. unbind nulls the same four fields in the same order.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class ChangePasswordActivity$$ViewBinder<T extends com.calvebex.artexhibition.wallet.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    // The description names both the field and the onClick method, so an error for a missing id
    // says which binding needed it.
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // This row and the next each forward their clicks to the same target.onClick, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.reset_pay_password_rl, "field 'resetPayPasswordRl' and method 'onClick'");
    target.resetPayPasswordRl = finder.castView(view, R.id.reset_pay_password_rl, "field 'resetPayPasswordRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset_login_password_rl, "field 'resetLoginPasswordRl' and method 'onClick'");
    target.resetLoginPasswordRl = finder.castView(view, R.id.reset_login_password_rl, "field 'resetLoginPasswordRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity holds no view references, so it must not touch these fields again.
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.resetPayPasswordRl = null;
    target.resetLoginPasswordRl = null;
  }
}
