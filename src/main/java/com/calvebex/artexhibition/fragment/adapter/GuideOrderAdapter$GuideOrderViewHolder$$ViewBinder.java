/*
 * Connects the eleven views of one order row to GuideOrderViewHolder's fields, and releases them
 * again. bind finds each id on the source, casts it to the field's declared type and stores it on
 * the target. unbind sets the same eleven fields to null. The two methods need to cover the same
 * set of fields, so that no view stays referenced after unbinding.
 */
package com.calvebex.artexhibition.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.CircleImageView;

public class GuideOrderAdapter$GuideOrderViewHolder$$ViewBinder<T extends GuideOrderAdapter.GuideOrderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field description, so the order row
   * layout must contain all eleven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_top_adapter, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.guide_top_adapter, "field 'rlTop'");
    // castView assigns to the field's declared type, here a CircleImageView, so the view carrying
    // this id has to be of that kind.
    view = finder.findRequiredView(source, R.id.iv_org_image, "field 'ivOrgImage'");
    target.ivOrgImage = finder.castView(view, R.id.iv_org_image, "field 'ivOrgImage'");
    view = finder.findRequiredView(source, R.id.iv_cover_image, "field 'ivCoverImage'");
    target.ivCoverImage = finder.castView(view, R.id.iv_cover_image, "field 'ivCoverImage'");
    view = finder.findRequiredView(source, R.id.tv_guide_title, "field 'tvGuideTitle'");
    target.tvGuideTitle = finder.castView(view, R.id.tv_guide_title, "field 'tvGuideTitle'");
    view = finder.findRequiredView(source, R.id.tv_exhibition_time, "field 'tvExhibitionTime'");
    target.tvExhibitionTime = finder.castView(view, R.id.tv_exhibition_time, "field 'tvExhibitionTime'");
    view = finder.findRequiredView(source, R.id.tv_order_info, "field 'tvOrderInfo'");
    target.tvOrderInfo = finder.castView(view, R.id.tv_order_info, "field 'tvOrderInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_right, "field 'tvOrderRight'");
    target.tvOrderRight = finder.castView(view, R.id.tv_order_right, "field 'tvOrderRight'");
    view = finder.findRequiredView(source, R.id.tv_order_left, "field 'tvOrderLeft'");
    target.tvOrderLeft = finder.castView(view, R.id.tv_order_left, "field 'tvOrderLeft'");
    view = finder.findRequiredView(source, R.id.tv_exhibit_name, "field 'tvExhibitName'");
    target.tvExhibitName = finder.castView(view, R.id.tv_exhibit_name, "field 'tvExhibitName'");
    // The id tv_guide_total_number fills the field tvGuideNumber. The description string carries
    // the field name, not the id.
    view = finder.findRequiredView(source, R.id.tv_guide_total_number, "field 'tvGuideNumber'");
    target.tvGuideNumber = finder.castView(view, R.id.tv_guide_total_number, "field 'tvGuideNumber'");
    // The id tv_order_cancle fills tvOrderCancled, the label for a cancelled order.
    view = finder.findRequiredView(source, R.id.tv_order_cancle, "field 'tvOrderCancled'");
    target.tvOrderCancled = finder.castView(view, R.id.tv_order_cancle, "field 'tvOrderCancled'");
  }

  /**
   * Called when the holder is released; it clears exactly the fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.rlTop = null;
    target.ivOrgImage = null;
    target.ivCoverImage = null;
    target.tvGuideTitle = null;
    target.tvExhibitionTime = null;
    target.tvOrderInfo = null;
    target.tvOrderRight = null;
    target.tvOrderLeft = null;
    target.tvExhibitName = null;
    target.tvGuideNumber = null;
    target.tvOrderCancled = null;
  }
}
