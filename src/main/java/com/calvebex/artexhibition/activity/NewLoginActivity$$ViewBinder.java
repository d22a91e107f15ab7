/*
 * Connects each widget in the login layout to its field on a NewLoginActivity and sends clicks on
 * eight of those views to the activity's single onClick(View). bind has to run after the activity
 * has set its layout, because every lookup is required and ButterKnife fails the bind when a view
 * id is absent. unbind nulls the ten view fields so the activity stops holding them; the click
 * listeners stay on the views.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class NewLoginActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.NewLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only the description ButterKnife puts in its error when the view is
    // missing. The local view is reused for every lookup below, so each listener must be attached
    // before view is reassigned.
    view = finder.findRequiredView(source, R.id.login_wechat_civ, "field 'loginWechatCiv' and method 'onClick'");
    target.loginWechatCiv = finder.castView(view, R.id.login_wechat_civ, "field 'loginWechatCiv'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a login
    // icon reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_qq_civ, "field 'loginQqCiv' and method 'onClick'");
    target.loginQqCiv = finder.castView(view, R.id.login_qq_civ, "field 'loginQqCiv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text inputs, and later the progress frame, are bound as fields only and get no
    // listener.
    view = finder.findRequiredView(source, R.id.user_phone_number, "field 'userPhoneNumber'");
    target.userPhoneNumber = finder.castView(view, R.id.user_phone_number, "field 'userPhoneNumber'");
    view = finder.findRequiredView(source, R.id.user_password, "field 'userPassword'");
    target.userPassword = finder.castView(view, R.id.user_password, "field 'userPassword'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onClick'");
    target.registerTv = finder.castView(view, R.id.register_tv, "field 'registerTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetpw_tv, "field 'forgetpwTv' and method 'onClick'");
    target.forgetpwTv = finder.castView(view, R.id.forgetpw_tv, "field 'forgetpwTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_login_back_iv, "field 'actLoginBackIv' and method 'onClick'");
    target.actLoginBackIv = finder.castView(view, R.id.act_login_back_iv, "field 'actLoginBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_new_login_getpassword, "field 'mTvNewLoginGetpassword' and method 'onClick'");
    target.mTvNewLoginGetpassword = finder.castView(view, R.id.tv_new_login_getpassword, "field 'mTvNewLoginGetpassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_new_login_progress, "field 'flProgress'");
    target.flProgress = finder.castView(view, R.id.fl_new_login_progress, "field 'flProgress'");
    // tv_old_login is bound for its click alone, so the activity keeps no field for it and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_old_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.loginWechatCiv = null;
    target.loginQqCiv = null;
    target.userPhoneNumber = null;
    target.userPassword = null;
    target.login = null;
    target.registerTv = null;
    target.forgetpwTv = null;
    target.actLoginBackIv = null;
    target.mTvNewLoginGetpassword = null;
    target.flProgress = null;
  }
}
