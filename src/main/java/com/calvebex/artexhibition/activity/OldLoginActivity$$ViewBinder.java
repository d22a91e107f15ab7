/*
 * Wires the views of OldLoginActivity's layout into the activity's fields and sends their clicks
 * to its single onClick method. bind looks up each required view in the source, casts it into the
 * matching field and, for clickable views, attaches a listener that forwards the clicked view, so
 * onClick tells the buttons apart by view id. unbind clears the same fields afterwards, so bind
 * must run before any bound field is read.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class OldLoginActivity$$ViewBinder<T extends OldLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a layout without any one of these views stops binding at that view.
    view = finder.findRequiredView(source, R.id.login_wechat_civ, "field 'loginWechatCiv' and method 'onClick'");
    target.loginWechatCiv = finder.castView(view, R.id.login_wechat_civ, "field 'loginWechatCiv'");
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has run
    // again, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_qq_civ, "field 'loginQqCiv' and method 'onClick'");
    target.loginQqCiv = finder.castView(view, R.id.login_qq_civ, "field 'loginQqCiv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_phone_number, "field 'userPhoneNumber'");
    target.userPhoneNumber = finder.castView(view, R.id.user_phone_number, "field 'userPhoneNumber'");
    view = finder.findRequiredView(source, R.id.user_password, "field 'userPassword'");
    target.userPassword = finder.castView(view, R.id.user_password, "field 'userPassword'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onClick'");
    target.registerTv = finder.castView(view, R.id.register_tv, "field 'registerTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetpw_tv, "field 'forgetpwTv' and method 'onClick'");
    target.forgetpwTv = finder.castView(view, R.id.forgetpw_tv, "field 'forgetpwTv'");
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
    // tv_new_login gets a click handler but no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_new_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields assigned in bind are nulled; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.loginWechatCiv = null;
    target.loginQqCiv = null;
    target.userPhoneNumber = null;
    target.userPassword = null;
    target.login = null;
    target.registerTv = null;
    target.forgetpwTv = null;
    target.actLoginBackIv = null;
  }
}
