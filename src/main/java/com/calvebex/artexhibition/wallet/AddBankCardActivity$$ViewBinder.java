/*
 * Binds six annotated fields on AddBankCardActivity to views by id. It attaches click listeners to
 * three of them: the back button, the ellipse image and the next button. All three listeners call
 * the same target.onClick(View) and pass the tapped view, so the activity can switch on its id.
 * unbind nulls exactly the six fields that bind fills.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    // The debouncing listener suppresses repeated clicks that arrive in quick succession before it
    // forwards a tap to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_name_tv, "field 'personNameTv'");
    target.personNameTv = finder.castView(view, R.id.person_name_tv, "field 'personNameTv'");
    view = finder.findRequiredView(source, R.id.ellipse_iv, "field 'ellipseIv' and method 'onClick'");
    target.ellipseIv = finder.castView(view, R.id.ellipse_iv, "field 'ellipseIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView returns the field's declared type, so the view with this id must be an EditText or
    // the cast fails at bind time.
    view = finder.findRequiredView(source, R.id.bank_card_number_tv, "field 'bankCardNumberTv'");
    target.bankCardNumberTv = finder.castView(view, R.id.bank_card_number_tv, "field 'bankCardNumberTv'");
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = finder.castView(view, R.id.next_tv, "field 'nextTv'");
    // This is the third and last click hook, and it feeds the same dispatcher as the other two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  public void unbind(T target) {
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.personNameTv = null;
    target.ellipseIv = null;
    target.bankCardNumberTv = null;
    target.nextTv = null;
  }
}
