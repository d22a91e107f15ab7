/*
 * Wires the views of a CloudPage to its fields and its click handler. bind looks up fifteen views
 * by id in the source, casts each into the matching field of the target, and for six of them
 * attaches a listener that forwards clicks to the target's single onClick method. unbind clears
 * the same fifteen fields. bind needs a source whose layout already holds these ids, and unbind is
 * the counterpart that lets the page drop its view references.
 */
package com.calvebex.artexhibition.mainpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

/**
 * The type parameter lets the binder serve CloudPage and its subclasses, since it only touches the
 * package-access fields and the onClick method that CloudPage declares.
 */
public class CloudPage$$ViewBinder<T extends CloudPage> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below capture it; each click calls
   * target.onClick with the clicked view, so one switch on view id in CloudPage handles all six
   * clickable views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description string when the id is absent
    // from the source, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.cloud_pic_iv, "field 'cloudPicIv' and method 'onClick'");
    target.cloudPicIv = finder.castView(view, R.id.cloud_pic_iv, "field 'cloudPicIv'");
    // The listener goes on the view just found, before the next lookup reassigns view.
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cloud_name_tv, "field 'cloudNameTv' and method 'onClick'");
    target.cloudNameTv = finder.castView(view, R.id.cloud_name_tv, "field 'cloudNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cloud_content_tv, "field 'cloudContentTv' and method 'onClick'");
    target.cloudContentTv = finder.castView(view, R.id.cloud_content_tv, "field 'cloudContentTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cloud_conpany_tv, "field 'cloudConpanyTv' and method 'onClick'");
    target.cloudConpanyTv = finder.castView(view, R.id.cloud_conpany_tv, "field 'cloudConpanyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cloud_attention_lv, "field 'cloudAttentionLv' and method 'onClick'");
    target.cloudAttentionLv = finder.castView(view, R.id.cloud_attention_lv, "field 'cloudAttentionLv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields only, with no listener, because they are not in the id list
    // of the click annotation in CloudPage.
    view = finder.findRequiredView(source, R.id.cloud_iv1, "field 'cloudIv1'");
    target.cloudIv1 = finder.castView(view, R.id.cloud_iv1, "field 'cloudIv1'");
    view = finder.findRequiredView(source, R.id.cloud_look_tv, "field 'cloudLookTv'");
    target.cloudLookTv = finder.castView(view, R.id.cloud_look_tv, "field 'cloudLookTv'");
    view = finder.findRequiredView(source, R.id.cloud_iv2, "field 'cloudIv2'");
    target.cloudIv2 = finder.castView(view, R.id.cloud_iv2, "field 'cloudIv2'");
    view = finder.findRequiredView(source, R.id.cloud_like_tv, "field 'cloudLikeTv'");
    target.cloudLikeTv = finder.castView(view, R.id.cloud_like_tv, "field 'cloudLikeTv'");
    // The share container is the last clickable view; with the five above it, it matches the id
    // list given to the click annotation.
    view = finder.findRequiredView(source, R.id.cloud_shared_ll, "field 'cloudSharedLl' and method 'onClick'");
    target.cloudSharedLl = finder.castView(view, R.id.cloud_shared_ll, "field 'cloudSharedLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cloud_backgroud_ll, "field 'cloudBackgroudLl'");
    target.cloudBackgroudLl = finder.castView(view, R.id.cloud_backgroud_ll, "field 'cloudBackgroudLl'");
    view = finder.findRequiredView(source, R.id.cloud_subscribe_iv, "field 'cloudSubscribeIv'");
    target.cloudSubscribeIv = finder.castView(view, R.id.cloud_subscribe_iv, "field 'cloudSubscribeIv'");
    view = finder.findRequiredView(source, R.id.cloud_subscribe_tv, "field 'cloudSubscribeTv'");
    target.cloudSubscribeTv = finder.castView(view, R.id.cloud_subscribe_tv, "field 'cloudSubscribeTv'");
    view = finder.findRequiredView(source, R.id.cloud_midpic_exhibition_ll, "field 'cloudMidpicExhibitionLl'");
    target.cloudMidpicExhibitionLl = finder.castView(view, R.id.cloud_midpic_exhibition_ll, "field 'cloudMidpicExhibitionLl'");
    view = finder.findRequiredView(source, R.id.cloud_midpic_DIscover_ll, "field 'cloudMidpicDIscoverLl'");
    target.cloudMidpicDIscoverLl = finder.castView(view, R.id.cloud_midpic_DIscover_ll, "field 'cloudMidpicDIscoverLl'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the page keeps no view references after
   * unbinding; the listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.cloudPicIv = null;
    target.cloudNameTv = null;
    target.cloudContentTv = null;
    target.cloudConpanyTv = null;
    target.cloudAttentionLv = null;
    target.cloudIv1 = null;
    target.cloudLookTv = null;
    target.cloudIv2 = null;
    target.cloudLikeTv = null;
    target.cloudSharedLl = null;
    target.cloudBackgroudLl = null;
    target.cloudSubscribeIv = null;
    target.cloudSubscribeTv = null;
    target.cloudMidpicExhibitionLl = null;
    target.cloudMidpicDIscoverLl = null;
  }
}
