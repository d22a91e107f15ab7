/*
 * Connects a NameAuthenticationActivity to its layout by looking up ten required views by resource
 * id and casting each into the target's field. The back icon, the rankAuchenTv link and the next
 * button also get a debouncing listener that forwards to the target's onClick. unbind sets all ten
 * fields back to null, so they may only be used between the two calls.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class NameAuthenticationActivity$$ViewBinder<T extends com.calvebex.artexhibition.wallet.NameAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each listener below attaches to the view found on the line just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Unlike the bank-card binder, the title's right icon and right text here are fields only,
    // with no click handling.
    view = finder.findRequiredView(source, R.id.user_commontitle_phone_iv, "field 'userCommontitlePhoneIv'");
    target.userCommontitlePhoneIv = finder.castView(view, R.id.user_commontitle_phone_iv, "field 'userCommontitlePhoneIv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv'");
    target.userCommontitleRightTv = finder.castView(view, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv'");
    // The three inputs nameEt, idcardNumberEt and timeEt get no listeners; the activity reads them
    // only when the next button is tapped.
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.name_et, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.papers_type_tv, "field 'papersTypeTv'");
    target.papersTypeTv = finder.castView(view, R.id.papers_type_tv, "field 'papersTypeTv'");
    view = finder.findRequiredView(source, R.id.idcard_number_et, "field 'idcardNumberEt'");
    target.idcardNumberEt = finder.castView(view, R.id.idcard_number_et, "field 'idcardNumberEt'");
    // Clicks on the link go to the same onClick as the back icon and the next button, and the
    // activity separates them by view id.
    view = finder.findRequiredView(source, R.id.rank_auchen_tv, "field 'rankAuchenTv' and method 'onClick'");
    target.rankAuchenTv = finder.castView(view, R.id.rank_auchen_tv, "field 'rankAuchenTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = finder.castView(view, R.id.next_tv, "field 'nextTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The position of this lookup does not matter to the activity, which reads all inputs together
    // on a click.
    view = finder.findRequiredView(source, R.id.time_et, "field 'timeEt'");
    target.timeEt = finder.castView(view, R.id.time_et, "field 'timeEt'");
  }

  /**
   * Clears the ten fields set in bind; the listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.userCommontitlePhoneIv = null;
    target.userCommontitleRightTv = null;
    target.nameEt = null;
    target.papersTypeTv = null;
    target.idcardNumberEt = null;
    target.rankAuchenTv = null;
    target.nextTv = null;
    target.timeEt = null;
  }
}
