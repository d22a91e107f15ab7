/*
 * Binds the login screen's eight views into LoginActivity for ButterKnife. Six of them (WeChat,
 * QQ, login, register, forgot-password and back) get a debouncing listener that passes the clicked
 * view to the single onClick(View), which tells them apart by id. The two text fields get no
 * listener, and unbind nulls all eight fields.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.CircleImageView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing id reports
    // every binding that depends on that view.
    view = finder.findRequiredView(source, R.id.login_wechat_civ, "field 'loginWechatCiv' and method 'onClick'");
    target.loginWechatCiv = finder.castView(view, R.id.login_wechat_civ, "field 'loginWechatCiv'");
    // Each listener forwards p0, the clicked view, because onClick(View) switches on view.getId().
    // The debounce ignores a repeat click that comes before the first one has been handled.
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
    // The phone and password fields are bound without a click handler, and LoginActivity reads
    // their text when the login view is clicked.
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
  }

  /**
   * Clearing the fields drops the activity's references to views of a layout that may be discarded
   * after unbinding.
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
