/*
 * Binds the thirteen views of one sign-up card to the fields of its holder. bind finds each
 * required id in the source view, and unbind sets each of those fields back to null. Most views
 * are passed through castView, which casts them to the field's declared type. The two fields typed
 * as plain View take the found view directly. If the layout's view at an id has a class that does
 * not fit the field, binding fails at bind time and names the field quoted in the description.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class ActivityApplyAdapter$TypeActivityApplyHolder$$ViewBinder<T extends ActivityApplyAdapter.TypeActivityApplyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field and id names differ in places, e.g. tvApplyTime is bound to tv_spring_applytime and
    // cvSignup to cv_sign_up, so renaming an id means editing both this binder and the holder's
    // annotation.
    view = finder.findRequiredView(source, R.id.cv_spring_signup, "field 'cvSpringSignup'");
    target.cvSpringSignup = finder.castView(view, R.id.cv_spring_signup, "field 'cvSpringSignup'");
    view = finder.findRequiredView(source, R.id.tv_spring_guan_name, "field 'tvSpringGuanName'");
    target.tvSpringGuanName = finder.castView(view, R.id.tv_spring_guan_name, "field 'tvSpringGuanName'");
    view = finder.findRequiredView(source, R.id.iv_spring_signup, "field 'ivSpringSignup'");
    target.ivSpringSignup = finder.castView(view, R.id.iv_spring_signup, "field 'ivSpringSignup'");
    view = finder.findRequiredView(source, R.id.tv_spring_signip_title, "field 'tvSpringSignipTitle'");
    target.tvSpringSignipTitle = finder.castView(view, R.id.tv_spring_signip_title, "field 'tvSpringSignipTitle'");
    view = finder.findRequiredView(source, R.id.tv_spring_signup_time, "field 'tvSpringSignupTime'");
    target.tvSpringSignupTime = finder.castView(view, R.id.tv_spring_signup_time, "field 'tvSpringSignupTime'");
    view = finder.findRequiredView(source, R.id.tv_spring_signup_name, "field 'tvSpringSignupName'");
    target.tvSpringSignupName = finder.castView(view, R.id.tv_spring_signup_name, "field 'tvSpringSignupName'");
    view = finder.findRequiredView(source, R.id.tv_spring_signup_money, "field 'tvSpringSignupMoney'");
    target.tvSpringSignupMoney = finder.castView(view, R.id.tv_spring_signup_money, "field 'tvSpringSignupMoney'");
    view = finder.findRequiredView(source, R.id.tv_spring_signup_pay, "field 'tvSpringSignupPay'");
    target.tvSpringSignupPay = finder.castView(view, R.id.tv_spring_signup_pay, "field 'tvSpringSignupPay'");
    view = finder.findRequiredView(source, R.id.cv_sign_up, "field 'cvSignup'");
    target.cvSignup = finder.castView(view, R.id.cv_sign_up, "field 'cvSignup'");
    // llActivity and llCenter are declared as View, so no cast is needed and any view class in the
    // layout satisfies them.
    target.llActivity = finder.findRequiredView(source, R.id.ll_activity_apply, "field 'llActivity'");
    view = finder.findRequiredView(source, R.id.tv_spring_applytime, "field 'tvApplyTime'");
    target.tvApplyTime = finder.castView(view, R.id.tv_spring_applytime, "field 'tvApplyTime'");
    target.llCenter = finder.findRequiredView(source, R.id.ll_activity_center, "field 'llCenter'");
    view = finder.findRequiredView(source, R.id.tv_spring_check_order, "field 'tv_spring_check_order'");
    target.tv_spring_check_order = finder.castView(view, R.id.tv_spring_check_order, "field 'tv_spring_check_order'");
  }

  /**
   * After this the holder no longer references the card's views, and any listener code that reads
   * these fields would see null.
   */
  @Override public void unbind(T target) {
    target.cvSpringSignup = null;
    target.tvSpringGuanName = null;
    target.ivSpringSignup = null;
    target.tvSpringSignipTitle = null;
    target.tvSpringSignupTime = null;
    target.tvSpringSignupName = null;
    target.tvSpringSignupMoney = null;
    target.tvSpringSignupPay = null;
    target.cvSignup = null;
    target.llActivity = null;
    target.tvApplyTime = null;
    target.llCenter = null;
    target.tv_spring_check_order = null;
  }
}
