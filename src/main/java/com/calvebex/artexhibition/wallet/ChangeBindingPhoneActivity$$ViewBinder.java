/*
 * Connects ChangeBindingPhoneActivity's view fields to its layout and sends their clicks to its
 * onClick method. ButterKnife runs bind when the activity calls ButterKnife.bind(this), which must
 * come after setContentView has inflated the layout. For each id, findRequiredView fails with the
 * quoted field description if the view is absent, and castView converts it to the field's type
 * before it is stored on the target. Three of the views also get a click listener that forwards to
 * target.onClick. unbind clears every field that bind set.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class ChangeBindingPhoneActivity$$ViewBinder<T extends com.calvebex.artexhibition.wallet.ChangeBindingPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    // DebouncingOnClickListener keeps one enabled flag shared by all such listeners, so a quick
    // second tap on any bound view is dropped until the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_country_rl, "field 'selectCountryRl' and method 'onClick'");
    target.selectCountryRl = finder.castView(view, R.id.select_country_rl, "field 'selectCountryRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The phone input field gets no listener; only the back icon, the region row and the next
    // button forward clicks.
    view = finder.findRequiredView(source, R.id.change_banding_phone_et, "field 'changeBandingPhoneEt'");
    target.changeBandingPhoneEt = finder.castView(view, R.id.change_banding_phone_et, "field 'changeBandingPhoneEt'");
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = finder.castView(view, R.id.next_tv, "field 'nextTv'");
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
    // Clearing the fields drops the activity's references to the view tree; the fields must not be
    // read after unbind.
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.selectCountryRl = null;
    target.changeBandingPhoneEt = null;
    target.nextTv = null;
  }
}
