/*
 * Connects the ten @Bind fields of UserOrderTicketAdapter.ViewHolder to the views of an
 * item_myorder_ticket row and later releases them. bind looks up each id in source with
 * findRequiredView, casts the view to the field's type and assigns it. unbind nulls the same
 * fields. Both methods must list exactly the ids and fields annotated in that ViewHolder, or the
 * holder is left with missing or stale references.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class UserOrderTicketAdapter$ViewHolder$$ViewBinder<T extends UserOrderTicketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind from the ViewHolder constructor. Because each lookup is
   * required, an id absent from the inflated layout ends binding at that field, and the quoted
   * field name appears in the library's report.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the looked-up view only until castView assigns it to the target field.
    View view;
    view = finder.findRequiredView(source, R.id.item_myorder_ticket_order_number_tv, "field 'itemMyorderTicketOrderNumberTv'");
    target.itemMyorderTicketOrderNumberTv = finder.castView(view, R.id.item_myorder_ticket_order_number_tv, "field 'itemMyorderTicketOrderNumberTv'");
    view = finder.findRequiredView(source, R.id.item_myorder_ticket_pic_iv, "field 'itemMyorderTicketPicIv'");
    target.itemMyorderTicketPicIv = finder.castView(view, R.id.item_myorder_ticket_pic_iv, "field 'itemMyorderTicketPicIv'");
    view = finder.findRequiredView(source, R.id.item_myorder_ticket_exhibition_name_tv, "field 'itemMyorderTicketExhibitionNameTv'");
    target.itemMyorderTicketExhibitionNameTv = finder.castView(view, R.id.item_myorder_ticket_exhibition_name_tv, "field 'itemMyorderTicketExhibitionNameTv'");
    view = finder.findRequiredView(source, R.id.item_myorder_ticket_ticket_name_tv, "field 'itemMyorderTicketTicketNameTv'");
    target.itemMyorderTicketTicketNameTv = finder.castView(view, R.id.item_myorder_ticket_ticket_name_tv, "field 'itemMyorderTicketTicketNameTv'");
    view = finder.findRequiredView(source, R.id.item_myorder_ticket_start_time_tv, "field 'itemMyorderTicketStartTimeTv'");
    target.itemMyorderTicketStartTimeTv = finder.castView(view, R.id.item_myorder_ticket_start_time_tv, "field 'itemMyorderTicketStartTimeTv'");
    view = finder.findRequiredView(source, R.id.item_myorder_ticket_end_time_tv, "field 'itemMyorderTicketEndTimeTv'");
    target.itemMyorderTicketEndTimeTv = finder.castView(view, R.id.item_myorder_ticket_end_time_tv, "field 'itemMyorderTicketEndTimeTv'");
    view = finder.findRequiredView(source, R.id.item_myorder_ticket_time_tv, "field 'itemMyorderTicketTimeTv'");
    target.itemMyorderTicketTimeTv = finder.castView(view, R.id.item_myorder_ticket_time_tv, "field 'itemMyorderTicketTimeTv'");
    view = finder.findRequiredView(source, R.id.item_myorder_ticket_money_tv, "field 'itemMyorderTicketMoneyTv'");
    target.itemMyorderTicketMoneyTv = finder.castView(view, R.id.item_myorder_ticket_money_tv, "field 'itemMyorderTicketMoneyTv'");
    view = finder.findRequiredView(source, R.id.item_myorder_ticket_kefu_tv, "field 'itemMyorderTicketKefuTv'");
    target.itemMyorderTicketKefuTv = finder.castView(view, R.id.item_myorder_ticket_kefu_tv, "field 'itemMyorderTicketKefuTv'");
    view = finder.findRequiredView(source, R.id.item_myorder_ticket_state_tv, "field 'itemMyorderTicketStateTv'");
    target.itemMyorderTicketStateTv = finder.castView(view, R.id.item_myorder_ticket_state_tv, "field 'itemMyorderTicketStateTv'");
  }

  /**
   * Clears the same ten references that bind set, so the holder stops pointing at the row's views;
   * no view state is changed.
   */
  @Override public void unbind(T target) {
    target.itemMyorderTicketOrderNumberTv = null;
    target.itemMyorderTicketPicIv = null;
    target.itemMyorderTicketExhibitionNameTv = null;
    target.itemMyorderTicketTicketNameTv = null;
    target.itemMyorderTicketStartTimeTv = null;
    target.itemMyorderTicketEndTimeTv = null;
    target.itemMyorderTicketTimeTv = null;
    target.itemMyorderTicketMoneyTv = null;
    target.itemMyorderTicketKefuTv = null;
    target.itemMyorderTicketStateTv = null;
  }
}
