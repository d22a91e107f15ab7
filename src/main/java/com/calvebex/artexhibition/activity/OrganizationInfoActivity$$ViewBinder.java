/*
 * Binds the view fields of an OrganizationInfoActivity to the views in its layout and sends clicks
 * on the back and map views to its onClick. bind looks up each view by id through the finder,
 * casts it to the field's type and stores it on the target. The back and map views also get a
 * click listener. unbind sets the same nine fields back to null, so the fields are usable only
 * between a bind and an unbind.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.CircleImageView;

public class OrganizationInfoActivity$$ViewBinder<T extends OrganizationInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field, and any method, in the error it raises.
    view = finder.findRequiredView(source, R.id.act_orginfo_title_tv, "field 'actOrginfoTitleTv'");
    target.actOrginfoTitleTv = finder.castView(view, R.id.act_orginfo_title_tv, "field 'actOrginfoTitleTv'");
    view = finder.findRequiredView(source, R.id.act_orginfo_back_tv, "field 'actOrginfoBackTv' and method 'onClick'");
    target.actOrginfoBackTv = finder.castView(view, R.id.act_orginfo_back_tv, "field 'actOrginfoBackTv'");
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_orginfo_map_tv, "field 'actOrginfoMapTv' and method 'onClick'");
    target.actOrginfoMapTv = finder.castView(view, R.id.act_orginfo_map_tv, "field 'actOrginfoMapTv'");
    // The back and map views share the same onClick, which tells them apart by view id, so a new
    // clickable id also needs a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_orginfo_icon_civ, "field 'actOrginfoIconCiv'");
    target.actOrginfoIconCiv = finder.castView(view, R.id.act_orginfo_icon_civ, "field 'actOrginfoIconCiv'");
    view = finder.findRequiredView(source, R.id.act_orginfo_name_tv, "field 'actOrginfoNameTv'");
    target.actOrginfoNameTv = finder.castView(view, R.id.act_orginfo_name_tv, "field 'actOrginfoNameTv'");
    view = finder.findRequiredView(source, R.id.act_orginfo_star_tv, "field 'actOrginfoStarTv'");
    target.actOrginfoStarTv = finder.castView(view, R.id.act_orginfo_star_tv, "field 'actOrginfoStarTv'");
    view = finder.findRequiredView(source, R.id.act_orginfo_time_tv, "field 'actOrginfoTimeTv'");
    target.actOrginfoTimeTv = finder.castView(view, R.id.act_orginfo_time_tv, "field 'actOrginfoTimeTv'");
    view = finder.findRequiredView(source, R.id.act_orginfo_descip_wv, "field 'actOrginfoDescipWv'");
    target.actOrginfoDescipWv = finder.castView(view, R.id.act_orginfo_descip_wv, "field 'actOrginfoDescipWv'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.actOrginfoTitleTv = null;
    target.actOrginfoBackTv = null;
    target.actOrginfoMapTv = null;
    target.actOrginfoIconCiv = null;
    target.actOrginfoNameTv = null;
    target.actOrginfoStarTv = null;
    target.actOrginfoTimeTv = null;
    target.actOrginfoDescipWv = null;
    target.flProgressbar = null;
  }
}
