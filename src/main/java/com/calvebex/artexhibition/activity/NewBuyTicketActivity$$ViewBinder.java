/*
 * Wires the views of NewBuyTicketActivity's layout into the activity's fields and sends clicks on
 * eight of them to its single onClick(View) method. bind looks up each id in source through the
 * Finder, casts the view to the field's declared type and stores it on target. unbind later clears
 * those same fields. The layout must already be set when bind runs, because every lookup is
 * required; the string passed with each lookup names the field or method in the failure message.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class NewBuyTicketActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.NewBuyTicketActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reassigned for every id, so each setOnClickListener call comes straight
   * after its own lookup, while view still holds that element.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commontitle_tv, "field 'mCommontitleTv'");
    // castView casts to the field's declared type, here MyTextView. If the layout element has a
    // different class, bind fails and reports this description.
    target.mCommontitleTv = finder.castView(view, R.id.commontitle_tv, "field 'mCommontitleTv'");
    view = finder.findRequiredView(source, R.id.commontitle_search_iv, "field 'mCommontitleSearchIv' and method 'onClick'");
    target.mCommontitleSearchIv = finder.castView(view, R.id.commontitle_search_iv, "field 'mCommontitleSearchIv'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and passes the rest on.
    // The listener captures target rather than view, and onClick tells the sources apart by view
    // id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commontitle_scan_iv, "field 'mCommontitleScanIv' and method 'onClick'");
    target.mCommontitleScanIv = finder.castView(view, R.id.commontitle_scan_iv, "field 'mCommontitleScanIv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_nbt_pic_iv, "field 'mActNbtPicIv' and method 'onClick'");
    target.mActNbtPicIv = finder.castView(view, R.id.act_nbt_pic_iv, "field 'mActNbtPicIv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_nbt_name_tv, "field 'mActNbtNameTv'");
    target.mActNbtNameTv = finder.castView(view, R.id.act_nbt_name_tv, "field 'mActNbtNameTv'");
    view = finder.findRequiredView(source, R.id.act_nbt_time_tv, "field 'mActNbtTimeTv'");
    target.mActNbtTimeTv = finder.castView(view, R.id.act_nbt_time_tv, "field 'mActNbtTimeTv'");
    view = finder.findRequiredView(source, R.id.act_nbt_place_tv, "field 'mActNbtPlaceTv'");
    target.mActNbtPlaceTv = finder.castView(view, R.id.act_nbt_place_tv, "field 'mActNbtPlaceTv'");
    view = finder.findRequiredView(source, R.id.act_nbt_price_tv, "field 'mActNbtPriceTv'");
    target.mActNbtPriceTv = finder.castView(view, R.id.act_nbt_price_tv, "field 'mActNbtPriceTv'");
    view = finder.findRequiredView(source, R.id.act_nbt_place_tv2, "field 'mActNbtPlaceTv2'");
    target.mActNbtPlaceTv2 = finder.castView(view, R.id.act_nbt_place_tv2, "field 'mActNbtPlaceTv2'");
    view = finder.findRequiredView(source, R.id.act_nbt_place_tv3, "field 'mActNbtPlaceTv3'");
    target.mActNbtPlaceTv3 = finder.castView(view, R.id.act_nbt_place_tv3, "field 'mActNbtPlaceTv3'");
    // The place row is bound both as a field and as a click source. In onClick it opens the map
    // with the stored coordinates.
    view = finder.findRequiredView(source, R.id.act_nbt_place_rl, "field 'mActNbtPlaceRl' and method 'onClick'");
    target.mActNbtPlaceRl = finder.castView(view, R.id.act_nbt_place_rl, "field 'mActNbtPlaceRl'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The comments list is a plain field with no listener. Its adapter is attached later, when the
    // comment reply arrives.
    view = finder.findRequiredView(source, R.id.act_nbt_comments_lv, "field 'mActNbtCommentsLv'");
    target.mActNbtCommentsLv = finder.castView(view, R.id.act_nbt_comments_lv, "field 'mActNbtCommentsLv'");
    view = finder.findRequiredView(source, R.id.act_nbt_hlv, "field 'mActNbtHlv'");
    target.mActNbtHlv = finder.castView(view, R.id.act_nbt_hlv, "field 'mActNbtHlv'");
    // The pay button's click reaches onClick, which opens the buy-ticket dialog.
    view = finder.findRequiredView(source, R.id.act_nbt_pay_tv, "field 'mActNbtPayTv' and method 'onClick'");
    target.mActNbtPayTv = finder.castView(view, R.id.act_nbt_pay_tv, "field 'mActNbtPayTv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_nbt_works_hlv, "field 'mActNbtWorksHlv'");
    target.mActNbtWorksHlv = finder.castView(view, R.id.act_nbt_works_hlv, "field 'mActNbtWorksHlv'");
    // The progress overlay field is hidden later, once all four replies are in or any request
    // fails.
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'mFlProgressbar'");
    target.mFlProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'mFlProgressbar'");
    view = finder.findRequiredView(source, R.id.act_nbt_wv, "field 'mActNbtWv'");
    target.mActNbtWv = finder.castView(view, R.id.act_nbt_wv, "field 'mActNbtWv'");
    view = finder.findRequiredView(source, R.id.act_nbt_comment_rl, "field 'mActNbtCommentRl' and method 'onClick'");
    target.mActNbtCommentRl = finder.castView(view, R.id.act_nbt_comment_rl, "field 'mActNbtCommentRl'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_nbt_comment_list_tv, "field 'mActNbtCommentListTv'");
    target.mActNbtCommentListTv = finder.castView(view, R.id.act_nbt_comment_list_tv, "field 'mActNbtCommentListTv'");
    // The works heading is both a field and a click source. It opens the full exhibit list for the
    // current resource.
    view = finder.findRequiredView(source, R.id.act_nbt_works_tv, "field 'mActNbtWorksTv' and method 'onClick'");
    target.mActNbtWorksTv = finder.castView(view, R.id.act_nbt_works_tv, "field 'mActNbtWorksTv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_works_content, "field 'll_works_content'");
    target.ll_works_content = finder.castView(view, R.id.ll_works_content, "field 'll_works_content'");
    // act_nbt_comment_ll has no field on the activity. It is looked up only to attach a click
    // listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.act_nbt_comment_ll, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds references to its views.
   * The click listeners stay on the views and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mCommontitleTv = null;
    target.mCommontitleSearchIv = null;
    target.mCommontitleScanIv = null;
    target.mActNbtPicIv = null;
    target.mActNbtNameTv = null;
    target.mActNbtTimeTv = null;
    target.mActNbtPlaceTv = null;
    target.mActNbtPriceTv = null;
    target.mActNbtPlaceTv2 = null;
    target.mActNbtPlaceTv3 = null;
    target.mActNbtPlaceRl = null;
    target.mActNbtCommentsLv = null;
    target.mActNbtHlv = null;
    target.mActNbtPayTv = null;
    target.mActNbtWorksHlv = null;
    target.mFlProgressbar = null;
    target.mActNbtWv = null;
    target.mActNbtCommentRl = null;
    target.mActNbtCommentListTv = null;
    target.mActNbtWorksTv = null;
    target.ll_works_content = null;
  }
}
