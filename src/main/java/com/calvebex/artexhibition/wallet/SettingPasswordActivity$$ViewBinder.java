/*
 * Binds the password-setting screen's title, back icon, password entry, prompt text and next
 * button into SettingPasswordActivity. Back and next are wired to its onClick. The password entry
 * and prompt get no listener here, because the activity handles entry through the PayPwdEditText
 * finish listener. unbind clears all five fields.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class SettingPasswordActivity$$ViewBinder<T extends com.calvebex.artexhibition.wallet.SettingPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ppe_pwd, "field 'ppePwd'");
    target.ppePwd = finder.castView(view, R.id.ppe_pwd, "field 'ppePwd'");
    view = finder.findRequiredView(source, R.id.textview, "field 'textview'");
    target.textview = finder.castView(view, R.id.textview, "field 'textview'");
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = finder.castView(view, R.id.next_tv, "field 'nextTv'");
    // The activity sets nextTv visible only after both entries match. The listener here is
    // attached whatever the view's visibility.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.ppePwd = null;
    target.textview = null;
    target.nextTv = null;
  }
}
