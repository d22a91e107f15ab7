/*
 * Connects each annotated field of an order row holder to its view in the row layout, and later
 * releases those references. bind looks up thirteen ids in the source view through the finder. It
 * casts each result to the field's declared type and stores it on the target. unbind sets the same
 * thirteen fields back to null. The holder's constructor calls ButterKnife.bind, which runs this
 * bind once per inflated row view, so every field is set before adapter code reads it.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.CircleImageView;

public class OrderListAdapter$OrderListHolder$$ViewBinder<T extends OrderListAdapter.OrderListHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses the required form, so a missing id fails at once with the quoted field
   * description in the error instead of leaving a null field. The description also appears when
   * the cast to the field's type fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_org, "field 'civOrg'");
    target.civOrg = finder.castView(view, R.id.civ_org, "field 'civOrg'");
    view = finder.findRequiredView(source, R.id.tv_org, "field 'tvOrg'");
    target.tvOrg = finder.castView(view, R.id.tv_org, "field 'tvOrg'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.ll_top_bar, "field 'llTopBar'");
    target.llTopBar = finder.castView(view, R.id.ll_top_bar, "field 'llTopBar'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_date_info, "field 'tvDateInfo'");
    target.tvDateInfo = finder.castView(view, R.id.tv_date_info, "field 'tvDateInfo'");
    view = finder.findRequiredView(source, R.id.tv_time_info, "field 'tvTimeInfo'");
    target.tvTimeInfo = finder.castView(view, R.id.tv_time_info, "field 'tvTimeInfo'");
    view = finder.findRequiredView(source, R.id.tv_pay_info, "field 'tvPayInfo'");
    target.tvPayInfo = finder.castView(view, R.id.tv_pay_info, "field 'tvPayInfo'");
    view = finder.findRequiredView(source, R.id.tv_right_2, "field 'tvRight2'");
    target.tvRight2 = finder.castView(view, R.id.tv_right_2, "field 'tvRight2'");
    view = finder.findRequiredView(source, R.id.tv_right_1, "field 'tvRight1'");
    target.tvRight1 = finder.castView(view, R.id.tv_right_1, "field 'tvRight1'");
    view = finder.findRequiredView(source, R.id.rl_v3_discover, "field 'rlV3Discover'");
    target.rlV3Discover = finder.castView(view, R.id.rl_v3_discover, "field 'rlV3Discover'");
  }

  /**
   * Clears exactly the fields that bind set, so the holder no longer references the row's views.
   * Any code that reads them afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.civOrg = null;
    target.tvOrg = null;
    target.tvOrderTime = null;
    target.llTopBar = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDateInfo = null;
    target.tvTimeInfo = null;
    target.tvPayInfo = null;
    target.tvRight2 = null;
    target.tvRight1 = null;
    target.rlV3Discover = null;
  }
}
