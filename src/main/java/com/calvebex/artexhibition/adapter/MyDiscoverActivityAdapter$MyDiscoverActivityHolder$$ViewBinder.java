/*
 * Connects the five views of a MyDiscoverActivityAdapter.MyDiscoverActivityHolder row to the
 * holder's fields, and later clears them. bind looks up each id in source through the finder and
 * casts the view to the field's type. unbind sets the same five fields back to null so the holder
 * drops its view references. These ids and field names must match the @Bind annotations on the
 * holder.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class MyDiscoverActivityAdapter$MyDiscoverActivityHolder$$ViewBinder<T extends MyDiscoverActivityAdapter.MyDiscoverActivityHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView expects the id to be present in the row; the quoted field name is used in
    // ButterKnife's error message if it is absent.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_rec_title, "field 'tvRecTitle'");
    target.tvRecTitle = finder.castView(view, R.id.tv_rec_title, "field 'tvRecTitle'");
    view = finder.findRequiredView(source, R.id.ll_event_tag, "field 'llEventTag'");
    target.llEventTag = finder.castView(view, R.id.ll_event_tag, "field 'llEventTag'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.rl_rec, "field 'rlRec'");
    target.rlRec = finder.castView(view, R.id.rl_rec, "field 'rlRec'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigned, one for one.
    target.ivIcon = null;
    target.tvRecTitle = null;
    target.llEventTag = null;
    target.tvDate = null;
    target.rlRec = null;
  }
}
