/*
 * Binds the four views of the identity-state screen into IdentityStateActivity for ButterKnife,
 * routes the button's click to the activity's no-argument onClick, and has unbind clear the same
 * four fields.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class IdentityStateActivity$$ViewBinder<T extends IdentityStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field when the id is absent from
    // the layout, so a layout that drops one of these views breaks binding at once.
    view = finder.findRequiredView(source, R.id.iv_identitystate, "field 'ivIdentitystate'");
    target.ivIdentitystate = finder.castView(view, R.id.iv_identitystate, "field 'ivIdentitystate'");
    view = finder.findRequiredView(source, R.id.tv_identitystate, "field 'tvIdentitystate'");
    target.tvIdentitystate = finder.castView(view, R.id.tv_identitystate, "field 'tvIdentitystate'");
    view = finder.findRequiredView(source, R.id.tv_identitydetails, "field 'tvIdentitydetails'");
    target.tvIdentitydetails = finder.castView(view, R.id.tv_identitydetails, "field 'tvIdentitydetails'");
    view = finder.findRequiredView(source, R.id.bt_identitystate, "field 'btIdentitystate' and method 'onClick'");
    target.btIdentitystate = finder.castView(view, R.id.bt_identitystate, "field 'btIdentitystate'");
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivIdentitystate = null;
    target.tvIdentitystate = null;
    target.tvIdentitydetails = null;
    target.btIdentitystate = null;
  }
}
