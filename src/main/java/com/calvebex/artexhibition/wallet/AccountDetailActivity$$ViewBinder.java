/*
 * Connects AccountDetailActivity's annotated fields to the views with matching ids in the source
 * and hooks the back button to the activity's onClick. bind finds each id as a required view,
 * casts it to the field's declared type and stores it on the target. unbind clears the same three
 * fields, so the activity stops holding the views.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class AccountDetailActivity$$ViewBinder<T extends AccountDetailActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    // The same back-button view is stored as a field and used as the click target. The listener
    // calls the no-argument onClick, which matches the activity's handler signature.
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.account_detail_lv, "field 'accountDetailLv'");
    target.accountDetailLv = finder.castView(view, R.id.account_detail_lv, "field 'accountDetailLv'");
  }

  public void unbind(T target) {
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.accountDetailLv = null;
  }
}
